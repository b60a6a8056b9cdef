/*
 * Exposes the voipDeskPhones package ViewModel class name as a non-final static string.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones;

public final class VoipViewModelClassName {
    public static String viewModelClassName = "com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.ViewModel";
}
