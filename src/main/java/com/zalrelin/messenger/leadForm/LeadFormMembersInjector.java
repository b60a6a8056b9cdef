package com.zalrelin.messenger.leadForm;

import com.zalrelin.messenger.domain.interactor.CreateLeadInteractor;

import dagger.MembersInjector;

/**
 * Field setters called by the component during LeadForm injection.
 */
public final class LeadFormMembersInjector implements MembersInjector<LeadForm> {
  public static void injectInteractor(LeadForm instance, CreateLeadInteractor interactor) {
    // Field must stay visible to this package for the assignment to compile.
    instance.createLeadUseCase = interactor;
  }
}
