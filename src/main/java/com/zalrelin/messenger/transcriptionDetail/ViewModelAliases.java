/*
 * Holds a fully qualified ViewModel class name as a public, non-final static string.
 */
package com.zalrelin.messenger.transcriptionDetail;

public final class ViewModelAliases {
    public static String viewModelName = "com.zalrelin.messenger.transcriptionDetail.ViewModel";
}
