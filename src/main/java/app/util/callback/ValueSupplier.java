package app.util.callback;

/**
 * Single-method source of a value of type T, returned by get.
 */
public interface ValueSupplier<T> {
    T get();
}
