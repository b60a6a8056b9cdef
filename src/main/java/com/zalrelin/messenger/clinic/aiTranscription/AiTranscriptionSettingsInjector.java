/*
 * Declares the hook that injects an AiTranscriptionSettingsFragment when it attaches.
 */
package com.zalrelin.messenger.clinic.aiTranscription;

public interface AiTranscriptionSettingsInjector {
  void injectAiTranscriptionSettingsFragment(AiTranscriptionSettingsFragment fragment);
}
