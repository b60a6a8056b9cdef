package com.zalrelin.messenger.conversation.detail.matching;

/**
 * Holds this screen's ViewModel class name as a public non-final static.
 */
public final class MultipleMatchingContactsViewModelKey {
  public static String viewModelClassName = "com.zalrelin.messenger.conversation.detail.matching.o";
}
