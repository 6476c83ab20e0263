package picturecallback;

/**
 * Callback with two separate actions: one primary and one secondary.
 */
public interface DualActionListener {

    void onPrimary();

    void onSecondary();

}
