/*
 * Defines the contract Hilt's worker factory uses to build SubmitCallStatsJob from the context and
 * parameters WorkManager supplies.
 */
package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import androidx.hilt.work.WorkerAssistedFactory;

public interface SubmitCallStatsJob_AssistedFactory extends WorkerAssistedFactory {
    @Override
    ListenableWorker create(Context context, WorkerParameters params);
}
