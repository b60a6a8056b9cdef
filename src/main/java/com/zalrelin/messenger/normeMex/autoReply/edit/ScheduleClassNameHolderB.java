/*
 * Holds a public, non-final static string equal to ScheduleClassNameHolderA's value.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit;

public final class ScheduleClassNameHolderB {
    public static String targetClassName = "com.zalrelin.messenger.normeMex.autoReply.edit.s3";
}
