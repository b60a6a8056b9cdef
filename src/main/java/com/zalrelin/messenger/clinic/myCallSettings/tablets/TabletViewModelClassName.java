/*
 * Exposes the tablets package ViewModel class name as a non-final static string.
 */
package com.zalrelin.messenger.clinic.myCallSettings.tablets;

public final class TabletViewModelClassName {
    public static String viewModelClassName = "com.zalrelin.messenger.clinic.myCallSettings.tablets.ViewModel";
}
