/*
 * Exposes one shared tag string in a public, non-final static field.
 */
package app.flags;

public final class LoggingTags {
    public static String tag = "mi.a";
}
