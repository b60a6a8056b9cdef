/*
 * Holds the port number ViewModel class name in a public, non-final static string.
 */
package com.zalrelin.messenger.portNumber;

public final class PortNumberViewModelKeys {
    public static String viewModelClassName = "com.zalrelin.messenger.portNumber.ViewModel";
}
