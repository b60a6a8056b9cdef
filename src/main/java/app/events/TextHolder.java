package app.events;

/**
 * Holds one string value, set once at construction.
 */
public class TextHolder {
    public final String value;

    public TextHolder(String value) {
        this.value = value;
    }
}
