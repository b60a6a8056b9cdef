/*
 * Mutable static field holding the same class name as NumberBlockingClassName.
 */
package com.zalrelin.messenger.numberBlocking;

public final class NumberBlockingClassNameAlt {
    public static String targetClassName = "com.zalrelin.messenger.numberBlocking.n0";
}
