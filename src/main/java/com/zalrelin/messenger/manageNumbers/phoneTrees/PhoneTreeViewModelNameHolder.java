package com.zalrelin.messenger.manageNumbers.phoneTrees;

public final class PhoneTreeViewModelNameHolder {
    /**
     * Holds the same class name string as PhoneTreeViewModelName, also public and writable.
     */
    public static String viewModelClassName = "com.zalrelin.messenger.manageNumbers.phoneTrees.l1";

}
