package com.zalrelin.messenger.manageNumbers.phoneTrees;

/**
 * Injects the dependencies of a {@link SelectScheduleFragmentCompose}.
 */
public interface SelectScheduleInjector {
  /**
   * The object returned by h0() must implement this interface, or the cast in the Hilt base class
   * fails.
   */
  void injectSelectScheduleFragmentCompose(SelectScheduleFragmentCompose d);
}
