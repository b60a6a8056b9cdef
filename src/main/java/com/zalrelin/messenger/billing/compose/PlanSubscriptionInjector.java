package com.zalrelin.messenger.billing.compose;

/**
 * Injects the members of {@link PlanSubscriptionFragmentCompose}.
 */
public interface PlanSubscriptionInjector {
  /**
   * Called once per fragment instance, from inject in the base class.
   */
  void inject(PlanSubscriptionFragmentCompose fragment);
}
