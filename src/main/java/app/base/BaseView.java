package app.base;

/**
 * What a presenter's view is: the screen that BasePresenter.attachView binds.
 */
public interface BaseView {
}
