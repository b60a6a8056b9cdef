package app.events;

/**
 * An empty class whose instances carry nothing but their type.
 */
public class SessionChanged {
}
