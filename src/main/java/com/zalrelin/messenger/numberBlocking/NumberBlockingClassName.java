/*
 * Holds one fully qualified class name in a mutable static field.
 */
package com.zalrelin.messenger.numberBlocking;

public final class NumberBlockingClassName {
    public static String targetClassName = "com.zalrelin.messenger.numberBlocking.n0";
}
