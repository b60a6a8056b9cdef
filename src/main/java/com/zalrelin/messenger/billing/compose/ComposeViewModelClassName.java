/*
 * Holds a public, mutable static string naming a view-model class.
 */
package com.zalrelin.messenger.billing.compose;

public final class ComposeViewModelClassName {
  public static String viewModelClassName = "com.zalrelin.messenger.billing.compose.o6";
}
