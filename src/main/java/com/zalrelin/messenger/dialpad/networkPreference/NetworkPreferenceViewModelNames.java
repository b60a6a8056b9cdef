package com.zalrelin.messenger.dialpad.networkPreference;

/**
 * Holds a public static, reassignable string with a fully qualified class-style name.
 */
public final class NetworkPreferenceViewModelNames {
    public static String viewModelName = "com.zalrelin.messenger.dialpad.networkPreference.ViewModel";
}
