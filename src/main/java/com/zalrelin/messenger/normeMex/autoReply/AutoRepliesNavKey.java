/*
 * Holds a fully qualified class-name string in a mutable public static field.
 */
package com.zalrelin.messenger.normeMex.autoReply;

public final class AutoRepliesNavKey {

    public static String routeName = "com.zalrelin.messenger.normeMex.autoReply.w";
}
