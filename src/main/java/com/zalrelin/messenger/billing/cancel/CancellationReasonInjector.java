package com.zalrelin.messenger.billing.cancel;

/**
 * Injects the members of {@link CancellationReasonFragmentCompose}.
 */
public interface CancellationReasonInjector {
  /**
   * Called once per fragment instance, from inject in the base class.
   */
  void inject(CancellationReasonFragmentCompose fragment);
}
