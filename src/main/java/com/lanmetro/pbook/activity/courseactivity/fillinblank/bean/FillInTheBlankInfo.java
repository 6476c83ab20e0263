/*
 * Holds one fill-in-the-blank question: the prompt's picture, audio and text, its list of choices,
 * and a flag for a wrong attempt. The class and its nested choice type are Serializable, so the
 * pager adapter can put a whole question into a fragment's argument Bundle.
 */
package com.lanmetro.pbook.activity.courseactivity.fillinblank.bean;

import java.io.Serializable;
import java.util.List;

public class FillInTheBlankInfo implements Serializable {

    //图片
    private String pic;

    //音频
    private String audio;

    //文本
    private String text;

    //答案选项
    private List<AnswerInfo> answers;

    //是否答错过
    private boolean answered = false;



    public List<AnswerInfo> getAnswers() {
        return answers;
    }

    public String getAudio() {
        return audio;
    }

    public String getPic() {
        return pic;
    }

    public String getText() {
        return text;
    }

    /**
     * Becomes true once markCurrentAnswered in the activity flags this question, and nextPage
     * counts only questions where it is still false.
     */
    public boolean isAnswered() {
        return answered;
    }

    /**
     * Stores the given list itself, which the activity has already shuffled.
     */
    public void setAnswers(List<AnswerInfo> answers) {
        this.answers = answers;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * One choice, whose text is one comma-separated piece of the answer model's text.
     */
    public static class AnswerInfo implements Serializable {
        private String text;
        private boolean selected = false;

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

}
