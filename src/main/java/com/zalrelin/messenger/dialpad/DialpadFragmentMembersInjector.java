package com.zalrelin.messenger.dialpad;

import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase;

public final class DialpadFragmentMembersInjector implements dagger.MembersInjector<DialpadFragment> {
  /**
   * Sets the field directly, so interactor must stay non-private.
   */
  public static void injectInteractor(DialpadFragment instance,
      UpdateProviderUserEducationUseCase interactor) {
    instance.interactor = interactor;
  }
}
