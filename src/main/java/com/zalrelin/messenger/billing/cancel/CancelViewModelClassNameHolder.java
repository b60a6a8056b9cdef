/*
 * Holds a second public, mutable static string with the same class name.
 */
package com.zalrelin.messenger.billing.cancel;

public final class CancelViewModelClassNameHolder {
  public static String viewModelClassName = "com.zalrelin.messenger.billing.cancel.ViewModel";
}
