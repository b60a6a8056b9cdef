/*
 * Injects a SavedMessagesFragment's delete use case and saved-messages interactor. Each
 * injectMembers call queries both providers once and writes each value through a static setter.
 */
package com.zalrelin.messenger.savedMessage;

import com.zalrelin.messenger.domain.interactor.SavedMessagesInteractor;
import com.zalrelin.messenger.domain.interactor.DeleteSavedMessageUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SavedMessagesMembersInjector implements MembersInjector<SavedMessagesFragment> {
  /**
   * Supplies DeleteSavedMessageUseCase, which injectRepository writes into the fragment's
   * deleteSavedMessageUseCase field.
   */
  private final Provider<DeleteSavedMessageUseCase> repositoryProvider;

  private final Provider<SavedMessagesInteractor> interactorProvider;

  public SavedMessagesMembersInjector(Provider<DeleteSavedMessageUseCase> repositoryProvider,
      Provider<SavedMessagesInteractor> interactorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(SavedMessagesFragment instance) {
    injectRepository(instance, repositoryProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }
  public static void injectRepository(SavedMessagesFragment instance,
      DeleteSavedMessageUseCase repository) {
    instance.deleteSavedMessageUseCase = repository;
  }

  /**
   * Writes savedMessagesInteractor. The setter is public and static, so the field can be set
   * without going through the providers.
   */
  public static void injectInteractor(SavedMessagesFragment instance,
      SavedMessagesInteractor interactor) {
    instance.savedMessagesInteractor = interactor;
  }
}
