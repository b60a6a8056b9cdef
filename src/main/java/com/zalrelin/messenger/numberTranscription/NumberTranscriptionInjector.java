/*
 * Called at most once per instance by Hilt_NumberTranscriptionFragment to inject it.
 */
package com.zalrelin.messenger.numberTranscription;

public interface NumberTranscriptionInjector {
    void injectNumberTranscriptionFragment(NumberTranscriptionFragment numberTranscriptionFragment);
}
