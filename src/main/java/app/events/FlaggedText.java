/*
 * Immutable pair of a name string and a boolean flag.
 */
package app.events;

public class FlaggedText {
    public final boolean enabled;
    public final String name;

    public FlaggedText(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
