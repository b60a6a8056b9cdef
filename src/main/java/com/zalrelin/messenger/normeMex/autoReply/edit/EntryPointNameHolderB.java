/*
 * Holds a public, non-final static string equal to EntryPointNameHolderA's value.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit;

public final class EntryPointNameHolderB {
    public static String entryPointClassName = "com.zalrelin.messenger.normeMex.autoReply.edit.h2";
}
