package com.zalrelin.messenger.manageNumbers;

/**
 * Implemented by the generated component to inject a ManageNumbersFragment.
 */
public interface ManageNumbersFragmentInjector {
  /**
   * Injects dependencies into a ManageNumbersFragment.
   */
  void injectManageNumbersFragment(ManageNumbersFragment injectionTarget);
}
