/*
 * Keeps the gating ViewModel class name as a public, non-final static string.
 */
package com.zalrelin.messenger.portNumber.gate;

public final class PortNumberGatingViewModelRef {
    public static String viewModelClassName = "com.zalrelin.messenger.portNumber.gate.ViewModel";
}
