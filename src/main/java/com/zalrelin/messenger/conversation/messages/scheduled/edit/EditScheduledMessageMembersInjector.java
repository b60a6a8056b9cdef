package com.zalrelin.messenger.conversation.messages.scheduled.edit;

import com.zalrelin.messenger.domain.interactor.DeleteScheduledMessageUseCase;
import com.zalrelin.messenger.domain.interactor.UpdateScheduledMessageInteractor;

import dagger.MembersInjector;

public final class EditScheduledMessageMembersInjector implements MembersInjector<EditScheduledMessage> {
  /**
   * Sets the delete use case; injectEditInteractor sets the update interactor, and both fields
   * must be accessible from this package.
   */
  public static void injectScheduledInteractor(EditScheduledMessage instance,
      DeleteScheduledMessageUseCase deleteScheduledMessage) {
    instance.deleteScheduledMessage = deleteScheduledMessage;
  }

  public static void injectEditInteractor(EditScheduledMessage instance,
      UpdateScheduledMessageInteractor updateScheduledMessage) {
    instance.scheduledMessageInteractor = updateScheduledMessage;
  }
}
