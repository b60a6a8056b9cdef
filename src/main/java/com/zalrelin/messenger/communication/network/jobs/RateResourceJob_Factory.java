/*
 * Makes RateResourceJob from the run-time Context and WorkerParameters together with a
 * RateResourceInteractor taken from an injected provider.
 */
package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zalrelin.messenger.domain.interactor.RateResourceInteractor;

import dagger.internal.Provider;

public final class RateResourceJob_Factory {
  private final Provider<RateResourceInteractor> rateResourceProvider;

  public RateResourceJob_Factory(Provider<RateResourceInteractor> rateResourceProvider) {
    this.rateResourceProvider = rateResourceProvider;
  }

  public RateResourceJob get(Context androidContext, WorkerParameters workerParams) {
    // The interactor is resolved on every call, so whether jobs share it depends on that
    // provider's scope.
    return newInstance(androidContext, workerParams, rateResourceProvider.get());
  }

  public static RateResourceJob_Factory create(
      Provider<RateResourceInteractor> rateResourceProvider) {
    // Only wraps the provider and resolves nothing yet.
    return new RateResourceJob_Factory(rateResourceProvider);
  }

  public static RateResourceJob newInstance(Context androidContext, WorkerParameters workerParams,
      RateResourceInteractor rateResource) {
    // Goes around the provider, so the caller supplies a ready interactor.
    return new RateResourceJob(androidContext, workerParams, rateResource);
  }
}
