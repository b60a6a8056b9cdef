/*
 * Implements the SaveMessage assisted factory by sending each create call to SaveMessage_Factory,
 * which adds the injected SaveMessage2. Both static methods wrap a single new instance in
 * InstanceFactory, so every get returns that instance. One yields Dagger's internal Provider type,
 * the other javax.inject.Provider.
 */
package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;


import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SaveMessage_AssistedFactory_Impl implements SaveMessage_AssistedFactory {
  private final SaveMessage_Factory delegateFactory;

  SaveMessage_AssistedFactory_Impl(SaveMessage_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SaveMessage create(Context context, WorkerParameters parameters) {
    // A new SaveMessage is built per call, since the delegate constructs one each time.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<SaveMessage_AssistedFactory> createFactoryProvider(
      SaveMessage_Factory delegateFactory) {
    return InstanceFactory.create(new SaveMessage_AssistedFactory_Impl(delegateFactory));
  }

  public static javax.inject.Provider<SaveMessage_AssistedFactory> create(
      SaveMessage_Factory delegateFactory) {
    return InstanceFactory.create(new SaveMessage_AssistedFactory_Impl(delegateFactory));
  }
}
