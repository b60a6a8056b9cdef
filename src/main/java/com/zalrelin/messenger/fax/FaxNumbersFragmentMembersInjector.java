/*
 * Fills the two interactor fields of a FaxNumbersFragment, each from its own Provider, when
 * injectMembers is called.
 */
package com.zalrelin.messenger.fax;

import com.zalrelin.messenger.domain.interactor.DeletePortInContactsRequestUseCase;
import com.zalrelin.messenger.domain.interactor.FetchProvisionedNumbersAndPortDraftUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Each static method sets one interactor field; primary gets the delete use case and secondary gets the
 * fetch use case.
 */
public final class FaxNumbersFragmentMembersInjector implements MembersInjector<FaxNumbersFragment> {
  private final Provider<DeletePortInContactsRequestUseCase> primaryInteractorProvider;

  private final Provider<FetchProvisionedNumbersAndPortDraftUseCase> secondaryInteractorProvider;

  public FaxNumbersFragmentMembersInjector(
      Provider<DeletePortInContactsRequestUseCase> primaryInteractorProvider,
      Provider<FetchProvisionedNumbersAndPortDraftUseCase> secondaryInteractorProvider) {
    this.primaryInteractorProvider = primaryInteractorProvider;
    this.secondaryInteractorProvider = secondaryInteractorProvider;
  }

  @Override
  public void injectMembers(FaxNumbersFragment instance) {
    // The order is fixed. The delete use case is fetched and assigned before the fetch use case,
    // so if the second provider throws, the first field is already set.
    injectPrimaryInteractor(instance, primaryInteractorProvider.get());
    injectSecondaryInteractor(instance, secondaryInteractorProvider.get());
  }

  /**
   * A static setter, so code that has a ready instance can set the field without going through a
   * provider.
   */
  public static void injectPrimaryInteractor(FaxNumbersFragment instance, DeletePortInContactsRequestUseCase interactor) {
    instance.primaryInteractor = interactor;
  }

  /**
   * Like the primary setter, this only assigns the field; no provider is consulted.
   */
  public static void injectSecondaryInteractor(FaxNumbersFragment instance,
      FetchProvisionedNumbersAndPortDraftUseCase interactor) {
    instance.secondaryInteractor = interactor;
  }
}
