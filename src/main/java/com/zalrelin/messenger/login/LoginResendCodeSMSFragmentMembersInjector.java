package com.zalrelin.messenger.login;

import com.zalrelin.messenger.domain.interactor.VerifyPhoneNumberForAccountCreationUseCase;

import dagger.MembersInjector;

/**
 * Setters used by the component while injecting LoginResendCodeSMSFragment.
 */
public final class LoginResendCodeSMSFragmentMembersInjector implements MembersInjector<LoginResendCodeSMSFragment> {
  public static void injectInteractor(LoginResendCodeSMSFragment instance,
      VerifyPhoneNumberForAccountCreationUseCase interactor) {
    // The use case is stored as verifyPhoneNumberUseCase; the field needs package visibility.
    instance.verifyPhoneNumberUseCase = interactor;
  }
}
