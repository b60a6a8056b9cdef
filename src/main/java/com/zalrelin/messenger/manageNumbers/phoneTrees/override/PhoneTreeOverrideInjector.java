package com.zalrelin.messenger.manageNumbers.phoneTrees.override;

/**
 * Injects the dependencies of a {@link PhoneTreeOverrideFragmentCompose}.
 */
public interface PhoneTreeOverrideInjector {
  /**
   * The object returned by h0() must implement this interface, or the cast in the Hilt base class
   * fails.
   */
  void injectPhoneTreeOverrideFragmentCompose(PhoneTreeOverrideFragmentCompose d);
}
