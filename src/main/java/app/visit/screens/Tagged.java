package app.visit.screens;

public interface Tagged {
    /**
     * Returns the implementer's tag string.
     */
    String getTag();
}
