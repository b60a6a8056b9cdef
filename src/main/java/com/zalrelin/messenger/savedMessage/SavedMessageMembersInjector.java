package com.zalrelin.messenger.savedMessage;

import com.zalrelin.messenger.domain.interactor.CloneMessageUseCase;
import com.zalrelin.messenger.domain.interactor.ThreadForComposerInteractor;
import com.zalrelin.messenger.domain.interactor.SavedMessagesInteractor;
import com.zalrelin.messenger.domain.interactor.DeleteSavedMessageUseCase;

import dagger.MembersInjector;

/**
 * Static setters that assign fragment fields directly, with no null checks. The method names do
 * not match the field names.
 */
public final class SavedMessageMembersInjector implements MembersInjector<SavedMessageFragment> {
  /**
   * Sets cloneMessageUseCase.
   */
  public static void injectService(SavedMessageFragment instance,
      CloneMessageUseCase cloneMessageUseCase) {
    instance.cloneMessageUseCase = cloneMessageUseCase;
  }

  /**
   * Sets deleteSavedMessageUseCase.
   */
  public static void injectRepository(SavedMessageFragment instance,
      DeleteSavedMessageUseCase deleteSavedMessageUseCase) {
    instance.deleteSavedMessageUseCase = deleteSavedMessageUseCase;
  }

  /**
   * Sets threadInteractor, which is typed as SavedMessagesInteractor.
   */
  public static void injectInteractor(SavedMessageFragment instance,
      SavedMessagesInteractor threadInteractor) {
    instance.threadInteractor = threadInteractor;
  }

  /**
   * Sets threadForComposerInteractor.
   */
  public static void injectTracker(SavedMessageFragment instance,
      ThreadForComposerInteractor threadForComposerInteractor) {
    instance.threadForComposerInteractor = threadForComposerInteractor;
  }
}
