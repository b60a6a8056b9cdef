package com.zalrelin.messenger.billing.compose;

/**
 * Injects the members of {@link UpgradePlanFragmentCompose}.
 */
public interface UpgradePlanInjector {
  /**
   * Called once per fragment instance, from inject in the base class.
   */
  void inject(UpgradePlanFragmentCompose fragment);
}
