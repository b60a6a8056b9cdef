/*
 * Implements the PostMessage assisted factory by passing each create call to PostMessage_Factory,
 * which adds the injected use case. Both static methods wrap a single new instance in
 * InstanceFactory, so that instance is returned on every get. One yields Dagger's internal
 * Provider type, the other javax.inject.Provider.
 */
package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;


import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PostMessage_AssistedFactory_Impl implements PostMessage_AssistedFactory {
  private final PostMessage_Factory delegateFactory;

  PostMessage_AssistedFactory_Impl(PostMessage_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PostMessage create(Context context, WorkerParameters parameters) {
    // A new PostMessage is built per call, since the delegate constructs one each time.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<PostMessage_AssistedFactory> createFactoryProvider(
      PostMessage_Factory delegateFactory) {
    return InstanceFactory.create(new PostMessage_AssistedFactory_Impl(delegateFactory));
  }

  public static javax.inject.Provider<PostMessage_AssistedFactory> create(
      PostMessage_Factory delegateFactory) {
    return InstanceFactory.create(new PostMessage_AssistedFactory_Impl(delegateFactory));
  }
}
