package app.visit.screens;

public interface Tagged {
    /**
     * Returns the id of the visit screen the implementer shows.
     */
    String getScreenId();
}
