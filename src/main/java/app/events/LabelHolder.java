package app.events;

/**
 * Holds one string value, set at construction.
 */
public class LabelHolder {
    public final String value;

    public LabelHolder(String value) {
        this.value = value;
    }
}
