/*
 * Implements the RateResourceJob assisted factory by handing Context and WorkerParameters to
 * RateResourceJob_Factory, which supplies the interactor. Each static method wraps one new
 * instance in InstanceFactory, so all gets on the returned provider share it. They differ only in
 * whether the result is Dagger's internal Provider or javax.inject.Provider.
 */
package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;


import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class RateResourceJob_AssistedFactory_Impl implements RateResourceJob_AssistedFactory {
  private final RateResourceJob_Factory delegateFactory;

  RateResourceJob_AssistedFactory_Impl(RateResourceJob_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RateResourceJob create(Context context, WorkerParameters parameters) {
    // Each call builds a new RateResourceJob through the delegate.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<RateResourceJob_AssistedFactory> createFactoryProvider(
      RateResourceJob_Factory delegateFactory) {
    return InstanceFactory.create(new RateResourceJob_AssistedFactory_Impl(delegateFactory));
  }

  public static javax.inject.Provider<RateResourceJob_AssistedFactory> create(
      RateResourceJob_Factory delegateFactory) {
    return InstanceFactory.create(new RateResourceJob_AssistedFactory_Impl(delegateFactory));
  }
}
