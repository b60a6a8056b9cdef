/*
 * Declares a binding that exposes the RateResourceJob assisted factory as a generic
 * WorkerAssistedFactory.
 */
package com.zalrelin.messenger.communication.network.jobs;

import androidx.work.ListenableWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public interface RateResourceJob_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(RateResourceJob_AssistedFactory factory);
}
