package app.events;

/**
 * Wraps one int value, stored as given.
 */
public class IndexEvent {
    public final int value;

    public IndexEvent(int value) {
        this.value = value;
    }
}
