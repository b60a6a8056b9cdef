/*
 * Declares the method a Hilt component exposes to inject a LoginResendCodeEmailFragmentCompose's
 * members.
 */
package com.zalrelin.messenger.login;

public interface LoginResendCodeEmailFragmentComposeInjector {
  /**
   * Injects dependencies into a LoginResendCodeEmailFragmentCompose.
   */
  void injectLoginResendCodeEmailFragmentCompose(LoginResendCodeEmailFragmentCompose injectionTarget
      );
}
