/*
 * Mutable static field holding the same class name as NumberTranscriptionClassName.
 */
package com.zalrelin.messenger.numberTranscription;

public final class NumberTranscriptionClassNameAlt {
    public static String targetClassName = "com.zalrelin.messenger.numberTranscription.q0";
}
