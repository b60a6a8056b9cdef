/*
 * Holds no data; an instance is distinguished only by its type.
 */
package app.events;

public class EmptyWaitMarker {
}
