/*
 * Generic single-value consumer callback with one accept method.
 */
package picturecallback;

public interface ValueCallback<T> {

    void accept(T t);

}
