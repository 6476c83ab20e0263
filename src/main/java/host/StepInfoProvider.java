package host;

/**
 * The picture-book screen as its step helpers see it (its context and the step it reads).
 */
public interface StepInfoProvider extends app.course.common.StepInfoProvider {
}
