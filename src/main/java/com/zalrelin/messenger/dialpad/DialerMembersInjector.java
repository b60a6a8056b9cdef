package com.zalrelin.messenger.dialpad;

import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase;

public final class DialerMembersInjector implements dagger.MembersInjector<Dialer> {
  /**
   * Writes the field directly, so interactor must stay non-private.
   */
  public static void injectInteractor(Dialer instance, UpdateProviderUserEducationUseCase interactor) {
    instance.interactor = interactor;
  }
}
