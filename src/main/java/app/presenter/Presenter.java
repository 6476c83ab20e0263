/*
 * Contract for presenters that bind to a view, release it and report a name.
 */
package app.presenter;

public interface Presenter<T>{
    //绑定View
    public void attachView(T view);
    //解除绑定
    public void detachView(T view);
    //获取自己的名字
    public String getName();

}
