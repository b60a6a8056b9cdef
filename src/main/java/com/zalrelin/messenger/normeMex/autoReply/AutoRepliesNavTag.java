/*
 * Holds the same string as AutoRepliesNavKey, exposed as routeName.
 */
package com.zalrelin.messenger.normeMex.autoReply;

public final class AutoRepliesNavTag {

    public static String routeName = "com.zalrelin.messenger.normeMex.autoReply.w";

}
