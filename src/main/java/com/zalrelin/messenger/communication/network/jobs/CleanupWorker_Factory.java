/*
 * Makes CleanupWorker from only the Context and WorkerParameters, since no other dependencies are
 * needed.
 */
package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class CleanupWorker_Factory {
  public CleanupWorker_Factory() {
  }

  public CleanupWorker get(Context androidContext,
      WorkerParameters workerParams) {
    return newInstance(androidContext, workerParams);
  }

  public static CleanupWorker_Factory create() {
    // Every caller gets the one shared factory, which is safe because it holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static CleanupWorker newInstance(Context androidContext, WorkerParameters workerParams) {
    return new CleanupWorker(androidContext, workerParams);
  }

  /**
   * Holder idiom: the JVM builds INSTANCE lazily, on the first call to create().
   */
  private static final class InstanceHolder {
    static final CleanupWorker_Factory INSTANCE = new CleanupWorker_Factory();
  }
}
