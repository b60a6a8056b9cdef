package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;

import fl.a_2;

import uj.f_2;
import uj.j_2;

/**
 * Holds no state of its own; creation is passed to CleanupWorker_Factory.
 */
public final class CleanupWorker_AssistedFactory_Impl implements CleanupWorker_AssistedFactory {
  private final CleanupWorker_Factory delegateFactory;

  CleanupWorker_AssistedFactory_Impl(CleanupWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CleanupWorker create(Context context, WorkerParameters parameters) {
    // Each call returns a new CleanupWorker.
    return delegateFactory.get(context, parameters);
  }

  public static j_2<CleanupWorker_AssistedFactory> createFactoryProvider(
      CleanupWorker_Factory delegateFactory) {
    // Both static methods wrap a fresh instance through the same call; only the declared return
    // type differs.
    return f_2.a(new CleanupWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static a_2<CleanupWorker_AssistedFactory> create(
      CleanupWorker_Factory delegateFactory) {
    return f_2.a(new CleanupWorker_AssistedFactory_Impl(delegateFactory));
  }
}
