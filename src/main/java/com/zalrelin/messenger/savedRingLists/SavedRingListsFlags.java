/*
 * Feature switch whose isEnabled returns true on every call.
 */
package com.zalrelin.messenger.savedRingLists;

public final class SavedRingListsFlags {
  public static boolean isEnabled() {
return true;
  }
}
