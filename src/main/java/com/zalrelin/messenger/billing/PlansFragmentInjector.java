package com.zalrelin.messenger.billing;

/**
 * Injects the members of {@link PlansFragment}.
 */
public interface PlansFragmentInjector {
  /**
   * Called once per fragment instance, from inject in the base class.
   */
  void inject(PlansFragment fragment);
}
