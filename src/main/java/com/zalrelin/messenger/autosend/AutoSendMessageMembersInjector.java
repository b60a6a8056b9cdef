package com.zalrelin.messenger.autosend;

import com.zalrelin.messenger.domain.interactor.CreateThreadInteractor;

import dagger.MembersInjector;

public final class AutoSendMessageMembersInjector implements MembersInjector<AutoSendMessage> {
  /**
   * Sets the field directly, so createThread must stay reachable from this package.
   */
  public static void injectInteractor(AutoSendMessage instance,
      CreateThreadInteractor interactor) {
    instance.createThread = interactor;
  }
}
