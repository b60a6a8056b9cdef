package com.zalrelin.messenger.communication.network.jobs;

import androidx.work.ListenableWorker;

import e2.b_2;

/**
 * Binds the assisted factory as the factory used for this worker type.
 */
public interface SubmitCallStatsJob_HiltModule {
    b_2<? extends ListenableWorker> bind(SubmitCallStatsJob_AssistedFactory factory);
}
