package app.events;

/**
 * Posted when a visit operation fails; the visit screen on display reports the exception.
 */
public class ErrorEvent {
    private final Exception exception;

    public ErrorEvent(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }
}
