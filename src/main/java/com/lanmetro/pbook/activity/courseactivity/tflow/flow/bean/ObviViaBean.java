/*
 * Carries one page of the teaching flow: images, texts, an optional audio URL, its pager position
 * and any exercises. The factory fills it, and the activity sets its index. The fragment reads it
 * to draw the page, and the activity's navigation reads it to choose between advancing and opening
 * exercises.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.flow.bean;

import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so it can travel as the "ObviViaBean" extra to ExerciseActivity and as a
 * fragment argument.
 */
public class ObviViaBean implements Serializable {

    /**
     * Shown as the text of the fragment's point view, followed by two spaces and the speaker icon.
     */
    private String image;
    /**
     * previous() compares titles with equals to find the first page of the previous section.
     */
    private String title;
    /**
     * Shown in the fragment's name view.
     */
    private String detail;
    /**
     * Loaded into the fragment's header image, while sideImage is loaded into its background
     * image.
     */
    private String bgImage;
    private String sideImage;
    /**
     * An empty or null URL means the page gets no speaker icon and playBeanAudio does nothing.
     */
    private String audioUrl;
    /**
     * Set to the page's pager position in onStepModelsLoaded.
     */
    private int index;
    /**
     * A non-empty list makes Next open ExerciseActivity instead of moving to the next page.
     */
    private List<ExerciseInfo> exercises;

    public List<ExerciseInfo> getExercises() {
        return exercises;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getSideImage() {
        return sideImage;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public String getDetail() {
        return detail;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setExercises(List<ExerciseInfo> exercises) {
        this.exercises = exercises;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setSideImage(String sideImage) {
        this.sideImage = sideImage;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }
}
