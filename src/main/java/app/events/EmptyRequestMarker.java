/*
 * Declares no members, so only its type carries meaning.
 */
package app.events;

public class EmptyRequestMarker {
}
