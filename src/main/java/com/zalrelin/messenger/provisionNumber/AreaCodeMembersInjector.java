package com.zalrelin.messenger.provisionNumber;

import com.zalrelin.messenger.domain.interactor.ProvisionPhoneNumber;

import jj.b_2;

/**
 * Static setter that assigns the field directly, with no null check.
 */
public final class AreaCodeMembersInjector implements b_2<AreaCode> {
  public static void injectInteractor(AreaCode instance,
      ProvisionPhoneNumber provisionPhoneNumber) {
    instance.provisionPhoneNumber = provisionPhoneNumber;
  }
}
