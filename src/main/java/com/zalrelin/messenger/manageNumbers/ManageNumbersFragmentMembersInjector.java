package com.zalrelin.messenger.manageNumbers;

import com.zalrelin.messenger.domain.interactor.DeletePortInContactsRequestUseCase;
import com.zalrelin.messenger.domain.interactor.FetchPhoneNumbersDataUseCase;

import dagger.MembersInjector;

/**
 * Setters used during ManageNumbersFragment injection; each fills one package-visible field.
 */
public final class ManageNumbersFragmentMembersInjector implements MembersInjector<ManageNumbersFragment> {
  public static void injectInteractorS(ManageNumbersFragment instance,
      DeletePortInContactsRequestUseCase interactor) {
    // Delete use case is stored as deletePortInContactsRequest.
    instance.deletePortInContactsRequest = interactor;
  }

  public static void injectInteractorR(ManageNumbersFragment instance,
                                       FetchPhoneNumbersDataUseCase interactor) {
    // Fetch use case is stored as fetchPhoneNumbersDataUseCase.
    instance.fetchPhoneNumbersDataUseCase = interactor;
  }
}
