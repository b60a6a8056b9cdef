package com.zalrelin.messenger.savedRingLists;

/**
 * This is only a string, so renaming that class does not update this value.
 */
public final class SavedRingListsClassNames {
  /** Fully qualified class name, kept as a string. */
  public static String savedRingListsClassName = "com.zalrelin.messenger.savedRingLists.n";
}
