/*
 * Holds a fully qualified class name in a mutable public static field.
 */
package com.zalrelin.messenger.messageDetail;

public final class MessageDetailClassNameHolder {
    public static String className = "com.zalrelin.messenger.messageDetail.o";
}
