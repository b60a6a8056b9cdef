/*
 * Holds the TranscriptsListViewModel class name in a public, non-final static field.
 */
package com.zalrelin.messenger.transcriptionDetail;

public final class TranscriptsListViewModelAliases {
    public static String viewModelName = "com.zalrelin.messenger.transcriptionDetail.TranscriptsListViewModel";
}
