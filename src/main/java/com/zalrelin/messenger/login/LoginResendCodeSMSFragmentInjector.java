package com.zalrelin.messenger.login;

/**
 * Implemented by the generated component to inject a LoginResendCodeSMSFragment.
 */
public interface LoginResendCodeSMSFragmentInjector {
  /**
   * Injects dependencies into a LoginResendCodeSMSFragment.
   */
  void injectLoginResendCodeSMSFragment(LoginResendCodeSMSFragment injectionTarget);
}
