package app.bralabex;

/**
 * The listen-music screen as host of the song pager.
 */
public interface StepPageView extends PagerHost {
}
