package com.zalrelin.messenger.savedRingLists.ringList;

/**
 * The generated component implements this. The Hilt base class casts its component to this type.
 */
public interface SavedRingListComponent {
  /**
   * Injects the dependencies of the given fragment.
   */
  public void injectFragment(TorveToFragmentCompose fragment);
}
