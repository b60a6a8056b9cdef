/*
 * Public class with no fields or methods of its own, so it can be created only through the default
 * constructor.
 */
package app.reflection;

public class EmptyMarker {}
