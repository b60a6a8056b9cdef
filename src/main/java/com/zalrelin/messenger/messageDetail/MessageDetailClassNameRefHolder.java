/*
 * Holds the same class name string as MessageDetailClassNameHolder.
 */
package com.zalrelin.messenger.messageDetail;

public final class MessageDetailClassNameRefHolder {
    public static String className = "com.zalrelin.messenger.messageDetail.o";
}
