/*
 * Holds one fully qualified class name in a mutable static field.
 */
package com.zalrelin.messenger.numberTranscription;

public final class NumberTranscriptionClassName {
    public static String targetClassName = "com.zalrelin.messenger.numberTranscription.q0";
}
