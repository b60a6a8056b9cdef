/*
 * Declares a factory that makes the cleanup worker from the Context and WorkerParameters given at
 * run time.
 */
package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import androidx.hilt.work.WorkerAssistedFactory;

public interface CleanupWorker_AssistedFactory extends WorkerAssistedFactory {
    @Override
    ListenableWorker create(Context context, WorkerParameters parameters);
}
