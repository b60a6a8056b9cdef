/*
 * Fills the provisionPhoneNumber field of an AreaCode fragment from a stored provider, which is
 * queried each time injectMembers runs.
 */
package com.zalrelin.messenger.provisionNumber;

import com.zalrelin.messenger.domain.interactor.ProvisionPhoneNumber;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AreaCodeMembersInjector implements MembersInjector<AreaCode> {
  private final Provider<ProvisionPhoneNumber> provisionPhoneNumberProvider;

  public AreaCodeMembersInjector(Provider<ProvisionPhoneNumber> provisionPhoneNumberProvider) {
    this.provisionPhoneNumberProvider = provisionPhoneNumberProvider;
  }

  @Override
  public void injectMembers(AreaCode instance) {
    // Because the provider is asked on every call, the scoping of ProvisionPhoneNumber decides
    // whether fragments share one instance.
    injectInteractor(instance, provisionPhoneNumberProvider.get());
  }

  public static void injectInteractor(AreaCode instance,
      ProvisionPhoneNumber provisionPhoneNumber) {
    instance.provisionPhoneNumber = provisionPhoneNumber;
  }
}
