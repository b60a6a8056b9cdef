/*
 * Holds two public int constants with fixed values.
 */
package app.viewutil;

public final class IdResIds {
    public static final int firstIdRes = 2131558912;
    public static final int secondIdRes = 2131558913;
}
