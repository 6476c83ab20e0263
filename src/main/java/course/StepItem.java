/*
 * Row data for the music and video lists, with one class serving both step rows and course
 * headers. getItemType answers 2 for every instance, so a header is told apart only by its header
 * flag. A step points to its course header through parent. The other fields are plain flags and
 * strings with getters and setters and no checks.
 */
package course;

import ui.tree.ListItem;

/**
 * A step row of the music and video lists (view type 2), and the header data of a course row
 * (header true: title, count text, collapsed).
 */
public class StepItem implements ListItem {

    /**
     * The course-header item of this step; null until setParent is called.
     */
    private StepItem parent;
    /**
     * True for course-header data, which uses title, countText and collapsed.
     */
    private boolean header;
    private boolean collapsed;
    /**
     * Set from outside; nothing in this class derives it from the list.
     */
    private boolean last;
    /**
     * Stored as given and not checked against any list.
     */
    private int index;
    private String title;
    /**
     * Count text as shown, stored as a string rather than worked out from the steps.
     */
    private String countText;
    private String courseId;
    private String courseName;
    private String lessonId;
    private String periodId;
    private String stepId;
    private String stepName;
    private String stepPic;
    /**
     * A free string; its values are not checked here.
     */
    private String stepStatus;

    @Override
    public int getItemType() {
        // The same value for headers and steps alike.
        return 2;
    }

    public StepItem getParent() {
        return parent;
    }

    public void setParent(StepItem parent) {
        this.parent = parent;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCountText() {
        return countText;
    }

    public void setCountText(String countText) {
        this.countText = countText;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getPeriodId() {
        return periodId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getStepPic() {
        return stepPic;
    }

    public void setStepPic(String stepPic) {
        this.stepPic = stepPic;
    }

    public String getStepStatus() {
        return stepStatus;
    }

    public void setStepStatus(String stepStatus) {
        this.stepStatus = stepStatus;
    }
}
