/*
 * Holds three public int constants with fixed, consecutive values.
 */
package app.viewutil;

public final class MiscResIds {
    public static final int resourceA = 2131100655;
    public static final int resourceB = 2131100656;
    public static final int resourceC = 2131100657;
}
