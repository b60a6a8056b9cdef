package com.zalrelin.messenger.communication.network.jobs;

import androidx.work.ListenableWorker;

import y3.b_2;

public interface CleanupWorker_HiltModule {
  /**
   * Binds CleanupWorker_AssistedFactory to a return type bounded by ListenableWorker.
   */
  b_2<? extends ListenableWorker> bind(CleanupWorker_AssistedFactory factory);
}
