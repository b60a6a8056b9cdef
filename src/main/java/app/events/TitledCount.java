package app.events;

/**
 * Immutable pair of a name and an int count.
 */
public class TitledCount {
    public final int count;
    public final String name;

    public TitledCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
