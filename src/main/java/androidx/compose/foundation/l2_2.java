/*
 * Exposes one int constant, assigned once in the static initializer.
 */
package androidx.compose.foundation;

public final class l2_2 {
    public final static int a;

    static {
        a = 2132017537;
    }
}
