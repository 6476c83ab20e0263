/*
 * Both methods build one string by appending, for each sentence, a line that begins with a
 * newline, followed by one tab-indented line per word. Word texts pass through
 * PhoneticLabels.getSpecialPhoneName. A null sentence list gives an empty string, and a sentence
 * or word whose words or syllables are null adds only its own line. The English layout adds score,
 * phonetic and error name; the Chinese layout adds durations and a further tab level for each
 * syllable.
 */
package speech.evaluation;

import java.util.ArrayList;

/**
 * Writes the sentences of an evaluation result as text: each sentence with its words, their
 * scores and reading errors.
 */
public class DetailFormatter {

    /** English layout: word, score, phonetic and reading error of each word. */
    public static String formatDetail(ArrayList<Sentence> sentences) {
        StringBuilder buffer = new StringBuilder();
        if (sentences == null) {
            return buffer.toString();
        }
        for (Sentence sentence : sentences) {
            buffer.append("\n").append(sentence.text).append(" 分数：").append(sentence.score);
            if (sentence.words == null) {
                continue;
            }
            for (Word word : sentence.words) {
                // When no error name comes back (null), the word gets no error label.
                String errorName = PhoneticLabels.getErrorTypeName(word.type);
                buffer.append("\n\t").append(PhoneticLabels.getSpecialPhoneName(word.text))
                        .append(" 分数：").append(word.score);
                if (word.phonetic != null) {
                    buffer.append(" 音标：").append(word.phonetic);
                }
                if (errorName != null) {
                    buffer.append(" ").append(errorName);
                }
            }
        }
        return buffer.toString();
    }

    /** Chinese layout: word with its time span, and the syllables with their phonetic. */
    public static String formatDetailCn(ArrayList<Sentence> sentences) {
        StringBuilder buffer = new StringBuilder();
        if (sentences == null) {
            return buffer.toString();
        }
        for (Sentence sentence : sentences) {
            buffer.append("\n").append(sentence.text).append(" 时长：").append(sentence.duration);
            if (sentence.words == null) {
                continue;
            }
            for (Word word : sentence.words) {
                // For example, one sentence holding one word of two syllables yields four lines:
                // the sentence, the word indented by one tab, and each syllable indented by two
                // tabs.
                buffer.append("\n\t").append(PhoneticLabels.getSpecialPhoneName(word.text))
                        .append(" 时长：").append(word.duration);
                if (word.syllables == null) {
                    continue;
                }
                for (Syllable syllable : word.syllables) {
                    buffer.append("\n\t\t").append(PhoneticLabels.getSpecialPhoneName(syllable.text));
                    if (syllable.phonetic != null) {
                        buffer.append(" 音标：").append(syllable.phonetic);
                    }
                }
            }
        }
        return buffer.toString();
    }
}
