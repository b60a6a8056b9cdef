/*
 * Declares the injection entry point for TranscriptsListFragment's dependencies.
 */
package com.zalrelin.messenger.transcriptionDetail;

public interface TranscriptsListInjector {
    void inject(TranscriptsListFragment transcriptsListFragment);
}
