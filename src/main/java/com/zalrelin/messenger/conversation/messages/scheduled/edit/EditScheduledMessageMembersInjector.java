/*
 * Writes the delete use case and the update interactor into an EditScheduledMessage. injectMembers
 * pulls one instance from each Provider and passes it to the matching static helper, and those
 * helpers can also be called directly with ready instances.
 */
package com.zalrelin.messenger.conversation.messages.scheduled.edit;

import com.zalrelin.messenger.domain.interactor.DeleteScheduledMessageUseCase;
import com.zalrelin.messenger.domain.interactor.UpdateScheduledMessageInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditScheduledMessageMembersInjector implements MembersInjector<EditScheduledMessage> {
  /**
   * Each Provider is queried on every injectMembers call rather than once at construction.
   */
  private final Provider<DeleteScheduledMessageUseCase> deleteScheduledMessageProvider;

  private final Provider<UpdateScheduledMessageInteractor> updateScheduledMessageProvider;

  public EditScheduledMessageMembersInjector(
      Provider<DeleteScheduledMessageUseCase> deleteScheduledMessageProvider,
      Provider<UpdateScheduledMessageInteractor> updateScheduledMessageProvider) {
    this.deleteScheduledMessageProvider = deleteScheduledMessageProvider;
    this.updateScheduledMessageProvider = updateScheduledMessageProvider;
  }

  @Override
  public void injectMembers(EditScheduledMessage instance) {
    // Delete is set before update; the two fields are independent, so this order only matters if a
    // provider's get() has side effects.
    injectScheduledInteractor(instance, deleteScheduledMessageProvider.get());
    injectEditInteractor(instance, updateScheduledMessageProvider.get());
  }

  /**
   * Sets the field deleteScheduledMessage even though the method is named for a scheduled
   * interactor.
   */
  public static void injectScheduledInteractor(EditScheduledMessage instance,
      DeleteScheduledMessageUseCase deleteScheduledMessage) {
    instance.deleteScheduledMessage = deleteScheduledMessage;
  }

  /**
   * Sets the field scheduledMessageInteractor with the update interactor.
   */
  public static void injectEditInteractor(EditScheduledMessage instance,
      UpdateScheduledMessageInteractor updateScheduledMessage) {
    instance.scheduledMessageInteractor = updateScheduledMessage;
  }
}
