/*
 * Holds a public, non-final static string naming a class in this package.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit;

public final class EntryPointNameHolderA {
    public static String entryPointClassName = "com.zalrelin.messenger.normeMex.autoReply.edit.h2";
}
