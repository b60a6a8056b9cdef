/*
 * Declares how a SavedMessagesFragment instance receives its injected dependencies.
 */
package com.zalrelin.messenger.savedMessage;

public interface SavedMessagesComponent {
  void inject(SavedMessagesFragment fragment);
}
