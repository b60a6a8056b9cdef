/*
 * Feature switch for saved-message search. isEnabled unconditionally reports true.
 */
package com.zalrelin.messenger.savedMessage.search;

public final class SearchFeatures {
  public static boolean isEnabled() {
    return true;
  }
}
