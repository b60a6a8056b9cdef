package com.zalrelin.messenger.provisionNumber;

import com.zalrelin.messenger.domain.interactor.ProvisionPhoneNumber;

import dagger.MembersInjector;

/**
 * Static setter that assigns the field directly, with no null check.
 */
public final class AreaCodeMembersInjector implements MembersInjector<AreaCode> {
  public static void injectInteractor(AreaCode instance,
      ProvisionPhoneNumber provisionPhoneNumber) {
    instance.provisionPhoneNumber = provisionPhoneNumber;
  }
}
