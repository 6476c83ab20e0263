/*
 * Holds one multiple-choice question and its options, serializable so it can travel in a
 * fragment's argument bundle, plus two runtime flags.
 */
package com.lanmetro.pbook.activity.courseactivity.multiplechoice.bean;

import java.io.Serializable;
import java.util.List;

public class MultipleChoiceBean implements Serializable {

    private String question;   // 问题
    private String tip;
    private String pic;        // 题图
    private String audio;      // 题目音频
    private String answer;     // 答案
    private List<AnswerBean> answers;   //选项集合

    /**
     * Starts false and changes only through setAnswered; the answer adapters do not set it.
     */
    private boolean answered = false;   // 是否已经回答
    /**
     * Set by an answer adapter when a tap is judged and cleared at the end of the wrong-answer
     * animation. As a plain field, it is serialized along with the rest of the bean.
     */
    private boolean locked;     // 回答监听是否被锁定

    public List<AnswerBean> getAnswers() {
        return answers;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getTip() {
        return tip;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isAnswered() {
        return answered;
    }
    public void setAnswers(List<AnswerBean> answers) {
        this.answers = answers;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public static class AnswerBean implements Serializable {
        /**
         * Read by TextAnswerAdapter as the option label.
         */
        private String text;        // 文字选项
        /**
         * Read by ImageAnswerAdapter; a null or empty value shows a placeholder picture.
         */
        private String imageUrl;    // 图文选项
        /**
         * The answer adapters treat exactly "1" as correct and every other value, including null,
         * as wrong.
         */
        private String correctFlag; // 正误标签

        public String getImageUrl() {
            return imageUrl;
        }

        public String getText() {
            return text;
        }

        public String getCorrectFlag() {
            return correctFlag;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setCorrectFlag(String correctFlag) {
            this.correctFlag = correctFlag;
        }
    }
}
