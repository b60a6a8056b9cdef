/*
 * Holds the same ViewModel class name string as VoipViewModelClassName, non-final and static.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones;

public final class VoipViewModelLookupName {
    public static String viewModelClassName = "com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.ViewModel";
}
