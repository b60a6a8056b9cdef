/*
 * Declares two int constants, a and b, one apart.
 */
package com.skydoves.balloon;

public final class e0_2 {
    public static final int a = 2131558450;
    public static final int b = 2131558451;
}
