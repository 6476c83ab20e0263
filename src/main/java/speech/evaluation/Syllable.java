/*
 * Holds one scored syllable; toPhoneticString rebuilds its transcription by converting each
 * space-separated phoneme code through Phoneme.toPhonetic.
 */
package speech.evaluation;

import java.util.ArrayList;

/**
 * 音节
 */
public class Syllable {
    // 音节内容
    public String text;
    // 音标
    public String phonetic;
    // 重音/停顿
    public int stress;
    // 序号
    public int index;
    // 起始时间
    public int startTime;
    // 结束时间
    public int endTime;
    // 音素列表
    public ArrayList<Phoneme> phonemes;

    /**
     * 获取转成符号表示的音标
     */
    public String toPhoneticString() {
        // 以空格分隔的音素逐个转换后拼接
        String[] components = phonetic.split(" ");
        // Pieces join with no separator, so "aa ay" becomes "ɑ:aɪ"; phonetic must be non-null.
        String ret = "";
        for (int i = 0; i < components.length; i++) {
            ret += Phoneme.toPhonetic(components[i]);
        }
        return ret;
    }
}
