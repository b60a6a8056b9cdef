/*
 * Holds integer resource ids whose values ViewUtils reads as animation durations in milliseconds.
 */
package app.viewutil;

public final class IntegerResIds {
    public static final int hideDuration = 2131427407;
    public static final int showDuration = 2131427408;
    public static final int slowDuration = 2131427409;
}
