package com.zalrelin.messenger.billing.compose;

/**
 * Injects the members of {@link AddPaymentInfoFragmentCompose}.
 */
public interface AddPaymentInfoInjector {
  /**
   * Called once per fragment instance, from inject in the base class.
   */
  void inject(AddPaymentInfoFragmentCompose fragment);
}
