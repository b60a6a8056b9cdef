package com.zalrelin.messenger.billing;

/**
 * Injects the members of {@link LoadingFragment}.
 */
public interface LoadingFragmentInjector {
  /**
   * Called once per fragment instance, from inject in the base class.
   */
  void inject(LoadingFragment fragment);
}
