/*
 * Static setters that each assign one dependency to one field of Messages, with a separate method
 * for every field. Each takes the target instance and a ready-built value, so fields can be filled
 * one at a time and in any order. None of them checks for null, and each overwrites whatever the
 * field held. The fields must be reachable from this class, so they cannot be private in Messages.
 */
package com.zalrelin.messenger.conversation.messages;

import com.zalrelin.messenger.domain.interactor.CachedMessagesInteractor;
import com.zalrelin.messenger.domain.interactor.DeleteMessageUseCase;
import com.zalrelin.messenger.domain.interactor.FetchDeleteMessageGateUseCase;
import com.zalrelin.messenger.domain.interactor.FetchFocusedMessageUseCase;
import com.zalrelin.messenger.domain.interactor.MarkThreadsAsRead;
import com.zalrelin.messenger.domain.interactor.MessageStatesInteractor;
import com.zalrelin.messenger.domain.interactor.ModifyBlockedInboundEndpointsInteractor;
import com.zalrelin.messenger.domain.interactor.PostMessageUseCase;
import com.zalrelin.messenger.domain.interactor.ResolvePageInteractor;
import com.zalrelin.messenger.domain.interactor.RestoreAITranscriptionInteractor;
import com.zalrelin.messenger.domain.interactor.RestoreDeletedMessage;
import com.zalrelin.messenger.domain.interactor.RestoreMessageGate;
import com.zalrelin.messenger.domain.interactor.SendSecureMessageInviteUseCase;
import com.zalrelin.messenger.domain.interactor.ThreadInteractor;
import com.zalrelin.messenger.domain.interactor.ThreadOpenedInteractor;

import dagger.MembersInjector;

public final class MessagesMembersInjector implements MembersInjector<Messages> {
  /**
   * Pairs with the deletion gate and restore setters below; each of those steps is stored in its
   * own field.
   */
  public static void injectDeleteMessage(Messages instance, DeleteMessageUseCase deleteMessage) {
    instance.deleteMessage = deleteMessage;
  }

  public static void injectFetchDeleteMessageGate(Messages instance,
      FetchDeleteMessageGateUseCase fetchDeleteMessageGate) {
    instance.fetchDeleteMessageGate = fetchDeleteMessageGate;
  }

  /**
   * The field is named fetchRestoreMessageGate but receives a RestoreMessageGate, so search by
   * type when tracing restore gating.
   */
  public static void injectFetchRestoreMessageGate(Messages instance,
      RestoreMessageGate fetchRestoreMessageGate) {
    instance.fetchRestoreMessageGate = fetchRestoreMessageGate;
  }

  /**
   * The plain thread fetch is kept apart from fetchThreadWithFocusedMessage below, and each field
   * can be set on its own.
   */
  public static void injectFetchThread(Messages instance, ThreadInteractor fetchThread) {
    instance.fetchThread = fetchThread;
  }

  public static void injectFetchThreadWithFocusedMessage(Messages instance,
      FetchFocusedMessageUseCase fetchThreadWithFocusedMessage) {
    instance.fetchThreadWithFocusedMessage = fetchThreadWithFocusedMessage;
  }

  public static void injectMarkThreadsAsRead(Messages instance, MarkThreadsAsRead markThreadsAsRead) {
    instance.markThreadsAsRead = markThreadsAsRead;
  }

  public static void injectMessageStates(Messages instance, MessageStatesInteractor messageStates) {
    instance.messageStates = messageStates;
  }

  public static void injectModifyBlockedInboundEndpoints(Messages instance,
      ModifyBlockedInboundEndpointsInteractor modifyBlockedInboundEndpoints) {
    instance.modifyBlockedInboundEndpoints = modifyBlockedInboundEndpoints;
  }

  /**
   * The field is named updateThread but holds a PostMessageUseCase, so search by type when tracing
   * message posting.
   */
  public static void injectUpdateThread(Messages instance, PostMessageUseCase updateThread) {
    instance.updateThread = updateThread;
  }

  /**
   * The field refreshCachedMessages receives a CachedMessagesInteractor; the setter name follows
   * the field, not the type.
   */
  public static void injectRefreshCachedMessages(Messages instance,
      CachedMessagesInteractor refreshCachedMessages) {
    instance.refreshCachedMessages = refreshCachedMessages;
  }

  public static void injectResolvePage(Messages instance, ResolvePageInteractor resolvePage) {
    instance.resolvePage = resolvePage;
  }

  /**
   * The setter and field names end in Mutation, while the type is
   * RestoreAITranscriptionInteractor.
   */
  public static void injectRestoreAITranscriptionMutation(Messages instance,
      RestoreAITranscriptionInteractor restoreAITranscriptionMutation) {
    instance.restoreAITranscriptionMutation = restoreAITranscriptionMutation;
  }

  public static void injectRestoreDeletedMessage(Messages instance,
      RestoreDeletedMessage restoreDeletedMessage) {
    instance.restoreDeletedMessage = restoreDeletedMessage;
  }

  public static void injectSendSecureMessageInvite(Messages instance,
      SendSecureMessageInviteUseCase sendSecureMessageInvite) {
    instance.sendSecureMessageInvite = sendSecureMessageInvite;
  }

  /**
   * Last setter; like the others, it replaces the field's value without reading the old one.
   */
  public static void injectThreadOpened(Messages instance, ThreadOpenedInteractor threadOpened) {
    instance.threadOpened = threadOpened;
  }
}
