package com.zalrelin.messenger.manageNumbers.phoneTrees.override;

public final class OverrideViewModelName {
    /**
     * Fully qualified class name kept in a public, non-final static string.
     */
    public static String viewModelClassName = "com.zalrelin.messenger.manageNumbers.phoneTrees.override.ViewModel";

}
