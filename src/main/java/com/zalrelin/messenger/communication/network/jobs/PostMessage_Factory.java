/*
 * Builds PostMessage from the run-time Context and WorkerParameters plus a PostMessageUseCase
 * resolved from an injected provider.
 */
package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zalrelin.messenger.domain.interactor.PostMessageUseCase;

import dagger.internal.Provider;

public final class PostMessage_Factory {
  private final Provider<PostMessageUseCase> postMessageProvider;

  public PostMessage_Factory(Provider<PostMessageUseCase> postMessageProvider) {
    this.postMessageProvider = postMessageProvider;
  }

  public PostMessage get(Context androidContext, WorkerParameters workerParams) {
    // The use case is fetched on every call, so the provider's scope decides whether workers share
    // one instance.
    return newInstance(androidContext, workerParams, postMessageProvider.get());
  }

  public static PostMessage_Factory create(Provider<PostMessageUseCase> postMessageProvider) {
    return new PostMessage_Factory(postMessageProvider);
  }

  public static PostMessage newInstance(Context androidContext, WorkerParameters workerParams,
      PostMessageUseCase postMessage) {
    // Skips the provider, so callers must pass an already built use case.
    return new PostMessage(androidContext, workerParams, postMessage);
  }
}
