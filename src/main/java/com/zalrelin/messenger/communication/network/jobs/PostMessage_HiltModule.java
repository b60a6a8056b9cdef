/*
 * Declares a binding that exposes the PostMessage assisted factory as a generic
 * WorkerAssistedFactory.
 */
package com.zalrelin.messenger.communication.network.jobs;

import androidx.work.ListenableWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public interface PostMessage_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(PostMessage_AssistedFactory factory);
}
