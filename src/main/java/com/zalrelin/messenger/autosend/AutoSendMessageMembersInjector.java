/*
 * Dagger members injector for AutoSendMessage: injectMembers asks the provider for a
 * CreateThreadInteractor on each call and assigns it to the fragment's createThread field through
 * injectInteractor.
 */
package com.zalrelin.messenger.autosend;

import com.zalrelin.messenger.domain.interactor.CreateThreadInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoSendMessageMembersInjector implements MembersInjector<AutoSendMessage> {
  private final Provider<CreateThreadInteractor> interactorProvider;

  public AutoSendMessageMembersInjector(Provider<CreateThreadInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(AutoSendMessage instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * Static, so a caller that already holds an interactor can set the field directly without going
   * through a provider.
   */
  public static void injectInteractor(AutoSendMessage instance,
      CreateThreadInteractor interactor) {
    instance.createThread = interactor;
  }
}
