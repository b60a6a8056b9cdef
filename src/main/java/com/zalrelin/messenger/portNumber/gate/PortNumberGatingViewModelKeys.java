/*
 * Holds the gating ViewModel class name in a public, non-final static string.
 */
package com.zalrelin.messenger.portNumber.gate;

public final class PortNumberGatingViewModelKeys {
    public static String viewModelClassName = "com.zalrelin.messenger.portNumber.gate.ViewModel";
}
