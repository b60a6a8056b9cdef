/*
 * Holds the detail ViewModel class name as a public, non-final static string.
 */
package com.zalrelin.messenger.conversation.detail;

public final class ConversationDetailViewModelKey {
  public static String viewModelClassName = "com.zalrelin.messenger.conversation.detail.ViewModel";
}
