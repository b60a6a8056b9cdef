package com.zalrelin.messenger.manageNumbers.phoneTrees.override;

public final class OverrideViewModelNameHolder {
    /**
     * Holds the same class name string as OverrideViewModelName, also public and writable.
     */
    public static String viewModelClassName = "com.zalrelin.messenger.manageNumbers.phoneTrees.override.ViewModel";

}
