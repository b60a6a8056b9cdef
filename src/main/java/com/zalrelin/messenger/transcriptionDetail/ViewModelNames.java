/*
 * Keeps a ViewModel class name in a public static field that any code may reassign.
 */
package com.zalrelin.messenger.transcriptionDetail;

public final class ViewModelNames {

    public static String viewModelName = "com.zalrelin.messenger.transcriptionDetail.ViewModel";
}
