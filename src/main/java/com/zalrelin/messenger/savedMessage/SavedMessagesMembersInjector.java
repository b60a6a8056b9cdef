package com.zalrelin.messenger.savedMessage;

import com.zalrelin.messenger.domain.interactor.SavedMessagesInteractor;
import com.zalrelin.messenger.domain.interactor.DeleteSavedMessageUseCase;

import dagger.MembersInjector;

/**
 * Static setters that assign fragment fields directly, with no null checks.
 */
public final class SavedMessagesMembersInjector implements MembersInjector<SavedMessagesFragment> {
  /**
   * Sets deleteSavedMessageUseCase, whatever the parameter is named.
   */
  public static void injectRepository(SavedMessagesFragment instance,
      DeleteSavedMessageUseCase repository) {
    instance.deleteSavedMessageUseCase = repository;
  }

  public static void injectInteractor(SavedMessagesFragment instance,
      SavedMessagesInteractor interactor) {
    instance.savedMessagesInteractor = interactor;
  }
}
