/*
 * Injects a SavedMessageFragment's four dependencies, each taken from its own provider.
 * injectMembers asks every provider once per call and hands the value to a static setter that
 * writes one field. The setters are public, so a single field can be set without the providers.
 */
package com.zalrelin.messenger.savedMessage;

import com.zalrelin.messenger.domain.interactor.CloneMessageUseCase;
import com.zalrelin.messenger.domain.interactor.ThreadForComposerInteractor;
import com.zalrelin.messenger.domain.interactor.SavedMessagesInteractor;
import com.zalrelin.messenger.domain.interactor.DeleteSavedMessageUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SavedMessageMembersInjector implements MembersInjector<SavedMessageFragment> {
  private final Provider<CloneMessageUseCase> cloneMessageUseCaseProvider;

  private final Provider<DeleteSavedMessageUseCase> deleteSavedMessageUseCaseProvider;

  /**
   * Supplies SavedMessagesInteractor, whose value is written to the fragment's threadInteractor
   * field.
   */
  private final Provider<SavedMessagesInteractor> threadInteractorProvider;

  private final Provider<ThreadForComposerInteractor> threadForComposerInteractorProvider;

  /**
   * Providers are only stored here. Nothing is resolved until injectMembers runs.
   */
  public SavedMessageMembersInjector(Provider<CloneMessageUseCase> cloneMessageUseCaseProvider,
      Provider<DeleteSavedMessageUseCase> deleteSavedMessageUseCaseProvider,
      Provider<SavedMessagesInteractor> threadInteractorProvider,
      Provider<ThreadForComposerInteractor> threadForComposerInteractorProvider) {
    this.cloneMessageUseCaseProvider = cloneMessageUseCaseProvider;
    this.deleteSavedMessageUseCaseProvider = deleteSavedMessageUseCaseProvider;
    this.threadInteractorProvider = threadInteractorProvider;
    this.threadForComposerInteractorProvider = threadForComposerInteractorProvider;
  }

  @Override
  public void injectMembers(SavedMessageFragment instance) {
    // Each setter writes one field. injectService sets cloneMessageUseCase, injectRepository sets
    // deleteSavedMessageUseCase, injectInteractor sets threadInteractor and injectTracker sets
    // threadForComposerInteractor.
    injectService(instance, cloneMessageUseCaseProvider.get());
    injectRepository(instance, deleteSavedMessageUseCaseProvider.get());
    injectInteractor(instance, threadInteractorProvider.get());
    injectTracker(instance, threadForComposerInteractorProvider.get());
  }
  public static void injectService(SavedMessageFragment instance,
      CloneMessageUseCase cloneMessageUseCase) {
    instance.cloneMessageUseCase = cloneMessageUseCase;
  }

  public static void injectRepository(SavedMessageFragment instance,
      DeleteSavedMessageUseCase deleteSavedMessageUseCase) {
    instance.deleteSavedMessageUseCase = deleteSavedMessageUseCase;
  }

  public static void injectInteractor(SavedMessageFragment instance,
      SavedMessagesInteractor threadInteractor) {
    instance.threadInteractor = threadInteractor;
  }

  /**
   * Fields are assigned directly, so the fragment's fields must be non-private and visible to this
   * package.
   */
  public static void injectTracker(SavedMessageFragment instance,
      ThreadForComposerInteractor threadForComposerInteractor) {
    instance.threadForComposerInteractor = threadForComposerInteractor;
  }
}
