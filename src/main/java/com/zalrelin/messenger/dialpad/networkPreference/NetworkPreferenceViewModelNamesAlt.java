package com.zalrelin.messenger.dialpad.networkPreference;

/**
 * Holds the same string as NetworkPreferenceViewModelNames.viewModelName in another non-final
 * static field.
 */
public final class NetworkPreferenceViewModelNamesAlt {
    public static String viewModelNameAlt = "com.zalrelin.messenger.dialpad.networkPreference.ViewModel";
}
