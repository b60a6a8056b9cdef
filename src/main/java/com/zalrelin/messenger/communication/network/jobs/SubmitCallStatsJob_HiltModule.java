/*
 * Binds SubmitCallStatsJob_AssistedFactory as a WorkerAssistedFactory so Hilt's worker factory can
 * find it.
 */
package com.zalrelin.messenger.communication.network.jobs;

import androidx.work.ListenableWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public interface SubmitCallStatsJob_HiltModule {
    WorkerAssistedFactory<? extends ListenableWorker> bind(SubmitCallStatsJob_AssistedFactory factory);
}
