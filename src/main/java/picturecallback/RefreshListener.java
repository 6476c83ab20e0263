/*
 * Single argument-free callback invoked when a refresh is requested.
 */
package picturecallback;

public interface RefreshListener {

    void onRefresh();

}
