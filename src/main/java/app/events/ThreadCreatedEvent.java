package app.events;

/**
 * Posted once a new thread is created; no fields, the thread list reloads on it.
 */
public class ThreadCreatedEvent {
}
