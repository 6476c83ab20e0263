/*
 * Playback state of one video segment: whether it has finished or is paused, the position it
 * reached, and the exercises attached to it. Fields stay false, zero or null until their setters
 * run.
 */
package app.model;

import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;

import java.util.ArrayList;

//视频片段播放状态：是否播放完成，是否有习题，播放到哪个位置
public class VideoInteractiveState {
    private boolean finished;//是否播放完成
    private int index;//播放位置
    private boolean paused;//是否暂停播放
    /**
     * Null until setExercises is called. The getter hands back this same list, so callers share it
     * and can change it.
     */
    private ArrayList<ExerciseInfo> exercises;//本片段 习题

    public ArrayList<ExerciseInfo> getExercises() {
        return exercises;
    }

    public int getIndex() {
        return index;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setExercises(ArrayList<ExerciseInfo> exercises) {
        this.exercises = exercises;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
