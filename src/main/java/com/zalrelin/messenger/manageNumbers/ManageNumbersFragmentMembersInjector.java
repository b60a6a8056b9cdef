/*
 * Injects two use cases into a ManageNumbersFragment: injectMembers takes a
 * DeletePortInContactsRequestUseCase and a FetchPhoneNumbersDataUseCase from their Providers and
 * passes each to a static setter for the matching field.
 */
package com.zalrelin.messenger.manageNumbers;

import com.zalrelin.messenger.domain.interactor.DeletePortInContactsRequestUseCase;
import com.zalrelin.messenger.domain.interactor.FetchPhoneNumbersDataUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ManageNumbersFragmentMembersInjector implements MembersInjector<ManageNumbersFragment> {
  private final Provider<DeletePortInContactsRequestUseCase> deletePortInContactsRequestProvider;

  private final Provider<FetchPhoneNumbersDataUseCase> fetchPhoneNumbersDataUseCaseProvider;

  public ManageNumbersFragmentMembersInjector(
      Provider<DeletePortInContactsRequestUseCase> deletePortInContactsRequestProvider,
      Provider<FetchPhoneNumbersDataUseCase> fetchPhoneNumbersDataUseCaseProvider) {
    this.deletePortInContactsRequestProvider = deletePortInContactsRequestProvider;
    this.fetchPhoneNumbersDataUseCaseProvider = fetchPhoneNumbersDataUseCaseProvider;
  }

  @Override
  public void injectMembers(ManageNumbersFragment instance) {
    // Delete request first, then phone data; each get() may give a new or shared instance,
    // depending on the provider's scope.
    injectInteractorS(instance, deletePortInContactsRequestProvider.get());
    injectInteractorR(instance, fetchPhoneNumbersDataUseCaseProvider.get());
  }

  /**
   * Each setter writes one field only, so either dependency can be set without the other.
   */
  public static void injectInteractorS(ManageNumbersFragment instance,
      DeletePortInContactsRequestUseCase interactor) {
    instance.deletePortInContactsRequest = interactor;
  }

  public static void injectInteractorR(ManageNumbersFragment instance,
                                       FetchPhoneNumbersDataUseCase interactor) {
    instance.fetchPhoneNumbersDataUseCase = interactor;
  }
}
