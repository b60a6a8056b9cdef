/*
 * Declares a binding that exposes the cleanup assisted factory as a plain WorkerAssistedFactory.
 */
package com.zalrelin.messenger.communication.network.jobs;

import androidx.work.ListenableWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public interface CleanupWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(CleanupWorker_AssistedFactory factory);
}
