package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;

import fl.a_2;

import uj.f_2;
import uj.j_2;

/**
 * Holds no state of its own; creation is passed to SaveMessage_Factory.
 */
public final class SaveMessage_AssistedFactory_Impl implements SaveMessage_AssistedFactory {
  private final SaveMessage_Factory delegateFactory;

  SaveMessage_AssistedFactory_Impl(SaveMessage_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SaveMessage create(Context context, WorkerParameters parameters) {
    // Each call returns a new SaveMessage.
    return delegateFactory.get(context, parameters);
  }

  public static j_2<SaveMessage_AssistedFactory> createFactoryProvider(
      SaveMessage_Factory delegateFactory) {
    // Both static methods wrap a fresh instance through the same call; only the declared return
    // type differs.
    return f_2.a(new SaveMessage_AssistedFactory_Impl(delegateFactory));
  }

  public static a_2<SaveMessage_AssistedFactory> create(
      SaveMessage_Factory delegateFactory) {
    return f_2.a(new SaveMessage_AssistedFactory_Impl(delegateFactory));
  }
}
