/*
 * Declares how a SavedMessageFragment instance receives its injected dependencies.
 */
package com.zalrelin.messenger.savedMessage;

public interface SavedMessageComponent {
  void inject(SavedMessageFragment fragment);
}
