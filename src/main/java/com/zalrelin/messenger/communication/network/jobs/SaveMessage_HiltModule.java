/*
 * Declares a binding that exposes the SaveMessage assisted factory as a generic
 * WorkerAssistedFactory.
 */
package com.zalrelin.messenger.communication.network.jobs;

import androidx.work.ListenableWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public interface SaveMessage_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(SaveMessage_AssistedFactory factory);
}
