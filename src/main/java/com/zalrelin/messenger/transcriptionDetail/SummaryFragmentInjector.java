/*
 * Declares the injection entry point for SummaryTranscriptDetailFragment's dependencies.
 */
package com.zalrelin.messenger.transcriptionDetail;

public interface SummaryFragmentInjector {
    void inject(SummaryTranscriptDetailFragment summaryTranscriptDetailFragment);
}
