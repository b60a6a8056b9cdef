/*
 * Holds a public, non-final static string naming a class in this package.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit;

public final class SenderClassNameHolderA {
    public static String targetClassName = "com.zalrelin.messenger.normeMex.autoReply.edit.u2";
}
