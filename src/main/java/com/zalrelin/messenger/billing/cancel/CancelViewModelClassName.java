/*
 * Holds a public, mutable static string naming a view-model class.
 */
package com.zalrelin.messenger.billing.cancel;

public final class CancelViewModelClassName {
  public static String viewModelClassName = "com.zalrelin.messenger.billing.cancel.ViewModel";
}
