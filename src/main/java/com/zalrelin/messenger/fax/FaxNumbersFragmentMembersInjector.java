package com.zalrelin.messenger.fax;

import com.zalrelin.messenger.domain.interactor.DeletePortInContactsRequestUseCase;
import com.zalrelin.messenger.domain.interactor.FetchProvisionedNumbersAndPortDraftUseCase;

import dagger.MembersInjector;

/**
 * Each method sets one interactor field; primary gets the delete use case and secondary gets the
 * fetch use case.
 */
public final class FaxNumbersFragmentMembersInjector implements MembersInjector<FaxNumbersFragment> {
  public static void injectPrimaryInteractor(FaxNumbersFragment instance, DeletePortInContactsRequestUseCase interactor) {
    instance.primaryInteractor = interactor;
  }

  public static void injectSecondaryInteractor(FaxNumbersFragment instance,
      FetchProvisionedNumbersAndPortDraftUseCase interactor) {
    instance.secondaryInteractor = interactor;
  }
}
