/*
 * Base presenter that holds a reference to its bound view from attachView until detachView.
 */
package app.presenter;

import app.base.BaseView;

/**
 * Presenter基类，持有绑定的View
 * */
public abstract class BasePresenter<T extends BaseView> implements Presenter<T> {

    public T view;

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView(T view) {
        // The argument is ignored, so any call to detachView clears the held view.
        this.view = null;
    }

    /**
     * Needs an attached view; after detachView this throws NullPointerException.
     */
    public String getName(){
        return view.getClass().getSimpleName();
    }


}
