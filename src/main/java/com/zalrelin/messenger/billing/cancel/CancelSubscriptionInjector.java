package com.zalrelin.messenger.billing.cancel;

/**
 * Injects the members of {@link CancelSubscriptionFragmentCompose}.
 */
public interface CancelSubscriptionInjector {
  /**
   * Called once per fragment instance, from inject in the base class.
   */
  void inject(CancelSubscriptionFragmentCompose fragment);
}
