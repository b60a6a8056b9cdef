/*
 * Builds SaveMessage from the run-time Context and WorkerParameters plus a SaveMessage2 resolved
 * from an injected provider.
 */
package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zalrelin.messenger.domain.interactor.SaveMessage2;

import dagger.internal.Provider;

public final class SaveMessage_Factory {
  private final Provider<SaveMessage2> saveMessageProvider;

  public SaveMessage_Factory(Provider<SaveMessage2> saveMessageProvider) {
    this.saveMessageProvider = saveMessageProvider;
  }

  public SaveMessage get(Context androidContext, WorkerParameters workerParams) {
    // SaveMessage2 is fetched on every call, so its provider's scope decides whether workers share
    // it.
    return newInstance(androidContext, workerParams, saveMessageProvider.get());
  }

  public static SaveMessage_Factory create(Provider<SaveMessage2> saveMessageProvider) {
    return new SaveMessage_Factory(saveMessageProvider);
  }

  public static SaveMessage newInstance(Context androidContext, WorkerParameters workerParams,
      SaveMessage2 saveMessage) {
    // Skips the provider, so the caller must pass a built SaveMessage2.
    return new SaveMessage(androidContext, workerParams, saveMessage);
  }
}
