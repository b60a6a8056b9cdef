package app.events;

/**
 * Wraps a single int badge count, stored as given.
 */
public class BadgeCountUpdated {
    public final int value;

    public BadgeCountUpdated(int value) {
        this.value = value;
    }
}
