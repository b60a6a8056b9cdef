package app.events;

/**
 * Wraps one string value, fixed at construction.
 */
public class TokenHolder {
    public final String value;

    public TokenHolder(String value) {
        this.value = value;
    }
}
