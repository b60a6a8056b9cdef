/*
 * Empty class; an instance conveys nothing beyond its type.
 */
package app.events;

public class EmptyEventMarker {
}
