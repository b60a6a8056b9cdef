/*
 * Assigns dependencies to a PhoneConfigurationFragmentCompose through five static setters, one
 * field each; the class holds no state, so callers supply every instance and choose which setters
 * to run.
 */
package com.zalrelin.messenger.manageNumbers.configuration;

import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor;
import com.zalrelin.messenger.domain.interactor.FetchPhoneNumbersDataUseCase;
import com.zalrelin.messenger.domain.interactor.ProvisionedNumberSettingsUseCase;
import com.zalrelin.messenger.domain.interactor.ThreadTagsInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateProvisionedNumberSettingsInteractor;

import dagger.MembersInjector;

public final class PhoneConfigurationFragmentComposeMembersInjector implements MembersInjector<PhoneConfigurationFragmentCompose> {
  public static void injectInteractorS(PhoneConfigurationFragmentCompose instance,
      EntityTagsInteractor interactor) {
    instance.entityTags = interactor;
  }

  public static void injectInteractorQ(PhoneConfigurationFragmentCompose instance,
      ProvisionedNumberSettingsUseCase interactor) {
    // Field and parameter names differ here: a ProvisionedNumberSettingsUseCase lands in
    // fetchData.
    instance.fetchData = interactor;
  }

  public static void injectInteractorR(PhoneConfigurationFragmentCompose instance,
      FetchPhoneNumbersDataUseCase interactor) {
    // Same use case type that ManageNumbersFragmentMembersInjector hands to its fragment, stored
    // here as contactsUseCase.
    instance.contactsUseCase = interactor;
  }

  public static void injectInteractorT(PhoneConfigurationFragmentCompose instance,
      ThreadTagsInteractor interactor) {
    instance.threadTags = interactor;
  }

  public static void injectInteractorX(PhoneConfigurationFragmentCompose instance,
      UpdateProvisionedNumberSettingsInteractor interactor) {
    // Only setter for the update interactor; nothing else in this class writes
    // updateProvisionedNumberSettingsUseCase.
    instance.updateProvisionedNumberSettingsUseCase = interactor;
  }
}
