/*
 * Holds one spelling word: its text, translation and phonetic, a list of answer choices, and two
 * flags, correct and checked. The class is Serializable so that SpellWordsPagerAdapter can put it
 * in a fragment's Bundle. AnswerInfo is Serializable too, because the answers list is serialized
 * with its parent.
 */
package com.lanmetro.pbook.activity.courseactivity.spellwords.bean;

import java.io.Serializable;
import java.util.List;

public class SpellWordsInfo implements Serializable
{
    private String word;
    private String translation;
    private String phonetic;
    /**
     * correct defaults to false, so a word counts as wrong until setCorrect is called.
     */
    private boolean correct;
    private boolean checked = false;
    /**
     * answers stays null until setAnswers is called, so callers must handle a null list.
     */
    private List<AnswerInfo> answers;

    public List<AnswerInfo> getAnswers()
    {
        return answers;
    }

    public String getPhonetic()
    {
        return phonetic;
    }

    public String getWord()
    {
        return word;
    }

    public String getTranslation()
    {
        return translation;
    }

    public boolean isCorrect()
    {
        return correct;
    }

    public boolean isChecked()
    {
        return checked;
    }

    public void setAnswers(List<AnswerInfo> answers)
    {
        this.answers = answers;
    }

    public void setPhonetic(String phonetic)
    {
        this.phonetic = phonetic;
    }

    public void setCorrect(boolean correct)
    {
        this.correct = correct;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public void setWord(String word)
    {
        this.word = word;
    }

    public void setTranslation(String translation)
    {
        this.translation = translation;
    }

    /**
     * Each choice carries its own checked flag, separate from the word-level checked flag, and it
     * starts as false.
     */
    public static class AnswerInfo implements Serializable
    {
        private String text;
        private boolean checked = false;

        public String getText()
        {
            return text;
        }

        public boolean isChecked()
        {
            return checked;
        }

        public void setText(String text)
        {
            this.text = text;
        }

        public void setChecked(boolean checked)
        {
            this.checked = checked;
        }
    }


}
