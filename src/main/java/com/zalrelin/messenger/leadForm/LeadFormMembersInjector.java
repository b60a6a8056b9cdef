/*
 * Sets LeadForm.createLeadUseCase from a CreateLeadInteractor Provider; injectMembers fetches one
 * instance per call and hands it to the static setter.
 */
package com.zalrelin.messenger.leadForm;

import com.zalrelin.messenger.domain.interactor.CreateLeadInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LeadFormMembersInjector implements MembersInjector<LeadForm> {
  private final Provider<CreateLeadInteractor> interactorProvider;

  public LeadFormMembersInjector(Provider<CreateLeadInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(LeadForm instance) {
    // Calls get() on each injection; whether fragments share an instance depends on the provider's
    // scope.
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(LeadForm instance, CreateLeadInteractor interactor) {
    instance.createLeadUseCase = interactor;
  }
}
