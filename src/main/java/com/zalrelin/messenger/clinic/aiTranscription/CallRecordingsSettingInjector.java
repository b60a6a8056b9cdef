/*
 * Declares the hook that injects a CallRecordingsSettingFragment when it attaches.
 */
package com.zalrelin.messenger.clinic.aiTranscription;

public interface CallRecordingsSettingInjector {
  void injectCallRecordingsSettingFragment(CallRecordingsSettingFragment fragment);
}
