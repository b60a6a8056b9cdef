package app.util.callback;

/**
 * Callback that is handed a ValueSupplier, rather than a value, to call get on.
 */
public interface ValueReceiver<T> {
    void accept(ValueSupplier<T> value);
}
