package com.zalrelin.messenger.savedRingLists;

/**
 * The generated component implements this. The Hilt base class casts its component to this type.
 */
public interface SavedRingListsInjector {
  /**
   * Injects the dependencies of the given fragment.
   */
  public void injectFragment(SavedRingListsFragmentCompose fragment);
}
