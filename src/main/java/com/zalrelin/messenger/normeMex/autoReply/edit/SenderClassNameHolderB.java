/*
 * Holds a public, non-final static string equal to SenderClassNameHolderA's value.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit;

public final class SenderClassNameHolderB {
    public static String targetClassName = "com.zalrelin.messenger.normeMex.autoReply.edit.u2";
}
