/*
 * Final subclass of SimpleEditModelBase that adds no members of its own.
 */
package ll;

public final class StringComparisons extends SimpleEditModelBase {}
