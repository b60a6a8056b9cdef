/*
 * Implements the cleanup assisted factory by passing Context and WorkerParameters unchanged to
 * CleanupWorker_Factory. The two static methods each wrap one new instance in InstanceFactory, so
 * the provider hands back that same instance on every get. They differ only in returning Dagger's
 * internal Provider or javax.inject.Provider.
 */
package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;


import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CleanupWorker_AssistedFactory_Impl implements CleanupWorker_AssistedFactory {
  private final CleanupWorker_Factory delegateFactory;

  CleanupWorker_AssistedFactory_Impl(CleanupWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CleanupWorker create(Context context, WorkerParameters parameters) {
    // Gives a new CleanupWorker on each call, because the delegate always constructs one.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<CleanupWorker_AssistedFactory> createFactoryProvider(
      CleanupWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CleanupWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static javax.inject.Provider<CleanupWorker_AssistedFactory> create(
      CleanupWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CleanupWorker_AssistedFactory_Impl(delegateFactory));
  }
}
