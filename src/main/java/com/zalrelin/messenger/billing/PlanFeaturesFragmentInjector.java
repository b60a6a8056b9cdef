package com.zalrelin.messenger.billing;

/**
 * Injects the members of {@link PlanFeaturesFragment}.
 */
public interface PlanFeaturesFragmentInjector {
  /**
   * Called once per fragment instance, from inject in the base class.
   */
  void inject(PlanFeaturesFragment fragment);
}
