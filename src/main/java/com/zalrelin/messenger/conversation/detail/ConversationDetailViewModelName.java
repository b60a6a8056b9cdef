/*
 * Holds the same class name string as ConversationDetailViewModelKey, also as a non-final static.
 */
package com.zalrelin.messenger.conversation.detail;

public final class ConversationDetailViewModelName {
  public static String viewModelClassName = "com.zalrelin.messenger.conversation.detail.ViewModel";
}
