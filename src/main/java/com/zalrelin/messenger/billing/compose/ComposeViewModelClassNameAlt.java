/*
 * Holds a second public, mutable static string with the same value.
 */
package com.zalrelin.messenger.billing.compose;

public final class ComposeViewModelClassNameAlt {
  public static String viewModelClassName = "com.zalrelin.messenger.billing.compose.o6";
}
