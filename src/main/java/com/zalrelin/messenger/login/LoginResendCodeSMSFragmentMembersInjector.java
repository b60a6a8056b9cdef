/*
 * Fills LoginResendCodeSMSFragment.verifyPhoneNumberUseCase: injectMembers takes one
 * VerifyPhoneNumberForAccountCreationUseCase from the Provider per call and passes it to static
 * injectInteractor, which can also set the field directly.
 */
package com.zalrelin.messenger.login;

import com.zalrelin.messenger.domain.interactor.VerifyPhoneNumberForAccountCreationUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginResendCodeSMSFragmentMembersInjector implements MembersInjector<LoginResendCodeSMSFragment> {
  private final Provider<VerifyPhoneNumberForAccountCreationUseCase> interactorProvider;

  public LoginResendCodeSMSFragmentMembersInjector(
      Provider<VerifyPhoneNumberForAccountCreationUseCase> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(LoginResendCodeSMSFragment instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(LoginResendCodeSMSFragment instance,
      VerifyPhoneNumberForAccountCreationUseCase interactor) {
    // Writes straight to the field, so it must be non-private and visible from this package.
    instance.verifyPhoneNumberUseCase = interactor;
  }
}
