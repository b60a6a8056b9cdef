package com.zalrelin.messenger.communication.network.jobs;

import androidx.work.ListenableWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public interface SaveNormemexWorker_HiltModule {
  /**
   * Binds SaveNormemexWorker_AssistedFactory to a return type bounded by ListenableWorker.
   */
  WorkerAssistedFactory<? extends ListenableWorker> bind(SaveNormemexWorker_AssistedFactory factory);
}
