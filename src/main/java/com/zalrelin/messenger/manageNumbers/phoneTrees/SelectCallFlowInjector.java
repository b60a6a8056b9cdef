package com.zalrelin.messenger.manageNumbers.phoneTrees;

/**
 * Injects the dependencies of a {@link SelectCallFlowFragmentCompose}.
 */
public interface SelectCallFlowInjector {
  /**
   * The object returned by h0() must implement this interface, or the cast in the Hilt base class
   * fails.
   */
  void injectSelectCallFlowFragmentCompose(SelectCallFlowFragmentCompose d);
}
