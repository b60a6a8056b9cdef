package com.zalrelin.messenger.conversation.detail.matching;

/**
 * Holds the same string as MultipleMatchingContactsViewModelKey, also non-final static.
 */
public final class MultipleMatchingContactsViewModelName {
  public static String viewModelClassName = "com.zalrelin.messenger.conversation.detail.matching.o";
}
