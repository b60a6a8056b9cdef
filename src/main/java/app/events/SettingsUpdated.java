package app.events;

/**
 * No fields or methods; only the type carries any meaning.
 */
public class SettingsUpdated {
}
