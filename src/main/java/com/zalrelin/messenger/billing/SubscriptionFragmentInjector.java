package com.zalrelin.messenger.billing;

/**
 * Injects the members of {@link SubscriptionFragment}.
 */
public interface SubscriptionFragmentInjector {
  /**
   * Called once per fragment instance, from inject in the base class.
   */
  void inject(SubscriptionFragment fragment);
}
