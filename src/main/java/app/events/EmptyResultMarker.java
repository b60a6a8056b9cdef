/*
 * Empty class with no state; receivers can tell it apart only by type.
 */
package app.events;

public class EmptyResultMarker {
}
