/*
 * Exposes one shared tag string in a public static field that any code can reassign.
 */
package app.flags;

public final class AnalyticsTags {
    public static String tag = "mi.a";
}
