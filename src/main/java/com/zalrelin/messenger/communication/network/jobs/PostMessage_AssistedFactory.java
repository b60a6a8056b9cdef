package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import y3.b_2;

/**
 * Creates PostMessage from the context and parameters supplied at run time.
 */
public interface PostMessage_AssistedFactory extends b_2 {
    @Override
    ListenableWorker create(Context context, WorkerParameters parameters);
}
