package resource;

/**
 * Holds one loaded resource and hands it out.
 */
public interface ResourceHolder<T> {

    T get();
}
