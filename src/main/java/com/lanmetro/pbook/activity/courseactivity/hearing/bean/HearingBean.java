/*
 * Holds one listening question built from a group of step models: prompt text, picture and audio,
 * plus its answer options. answered is the lock the options adapter sets while a tap is judged.
 * done is set by the activity on a wrong answer and tallied when results are submitted. Both
 * classes are Serializable so a question can travel inside fragment arguments.
 */
package com.lanmetro.pbook.activity.courseactivity.hearing.bean;

import java.io.Serializable;
import java.util.List;

public class HearingBean implements Serializable {
    private String pic;
    private String text;
    private String audio;
    private List<OptionsBean> options;
    private boolean answered;
    /**
     * Stays false until HearingActivity.onAnswerWrong marks the current question; at the end,
     * questions still false are counted.
     */
    private boolean done = false;

    public List<OptionsBean> getOptions() {
        return options;
    }

    public String getText() {
        return text;
    }

    public String getAudio() {
        return audio;
    }

    public String getPic() {
        return pic;
    }

    public boolean isAnswered() {
        return answered;
    }

    public boolean isDone() {
        return done;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * One answer choice: its audio, whether it is correct, and whether it has been revealed.
     */
    public static class OptionsBean implements Serializable {

        private String audio;
        /**
         * Set only when the model validity is exactly "1"; the options adapter reads it to judge a
         * tap.
         */
        private boolean valid;
        /**
         * Only chosen options are made visible and pulsed by the options adapter; false when
         * built.
         */
        private boolean chosen;

        public String getAudio() {
            return audio;
        }

        public boolean isValid() {
            return valid;
        }

        public boolean isChosen() {
            return chosen;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setChosen(boolean chosen) {
            this.chosen = chosen;
        }

    }
}
