/*
 * Plain data holder for a course unit: a title, a description and a list of per-segment video
 * playback states.
 */
package app.model;

import java.util.List;

public class CourseUnit {
    private String title;
    private String description;
    /**
     * Each entry holds one segment's playback progress and exercises. The setter stores the list
     * it is given, and the getter returns that same list.
     */
    private List<VideoInteractiveState> items;

    public List<VideoInteractiveState> getItems() {
        return items;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setItems(List<VideoInteractiveState> items) {
        this.items = items;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
