package com.zalrelin.messenger.conversation.detail.matching;

/**
 * Target type that Hilt_MultipleMatchingContacts casts its component to before injecting.
 */
public interface MultipleMatchingContactsInjector {
  void inject(MultipleMatchingContacts multipleMatchingContacts);
}
