package app.bralabex;

/**
 * The listen-music screen as host of the loading of songs from a step list.
 */
public interface StepDataView extends CourseStepHost {
}
