/*
 * Implements the assisted factory for SaveNormemexWorker by sending the run-time Context and
 * WorkerParameters to SaveNormemexWorker_Factory, which resolves the five interactors. The two
 * static methods build the same thing. Each wraps a single new instance in InstanceFactory, so
 * every get on the result returns that instance.
 */
package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;


import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Holds no state of its own; creation is passed to SaveNormemexWorker_Factory.
 */
public final class SaveNormemexWorker_AssistedFactory_Impl implements SaveNormemexWorker_AssistedFactory {
  private final SaveNormemexWorker_Factory delegateFactory;

  SaveNormemexWorker_AssistedFactory_Impl(SaveNormemexWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SaveNormemexWorker create(Context context, WorkerParameters parameters) {
    // Each call returns a new SaveNormemexWorker.
    return delegateFactory.get(context, parameters);
  }

  /**
   * Returns Dagger's internal Provider type.
   */
  public static Provider<SaveNormemexWorker_AssistedFactory> createFactoryProvider(
      SaveNormemexWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SaveNormemexWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as createFactoryProvider, but typed as javax.inject.Provider for callers that expect it.
   */
  public static javax.inject.Provider<SaveNormemexWorker_AssistedFactory> create(
      SaveNormemexWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SaveNormemexWorker_AssistedFactory_Impl(delegateFactory));
  }
}
