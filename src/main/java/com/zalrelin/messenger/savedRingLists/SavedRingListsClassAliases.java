package com.zalrelin.messenger.savedRingLists;

/**
 * Same value as SavedRingListsClassNames; keep the two in step.
 */
public final class SavedRingListsClassAliases {
  /** Fully qualified class name, kept as a string. */
  public static String savedRingListsAlias = "com.zalrelin.messenger.savedRingLists.n";
}
