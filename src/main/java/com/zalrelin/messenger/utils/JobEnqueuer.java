/*
 * Builds one-time WorkManager requests for a given worker class, with the input data and the
 * backoff policy from WorkRequestDefaults, and enqueues them on the application's WorkManager.
 * enqueueConstrained also adds the connectivity constraints from WorkRequestDefaults, while
 * enqueue adds no constraints.
 */
package com.zalrelin.messenger.utils;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zalrelin.messenger.MessengerApplication;

public class JobEnqueuer {
    public static void enqueueConstrained(Data data, Class<? extends androidx.work.ListenableWorker> jobClass) {
        OneTimeWorkRequest.Builder builder =
                new OneTimeWorkRequest.Builder(jobClass)
                        .setConstraints(WorkRequestDefaults.getConnectedConstraints())
                        .setInputData(data);

        // Applied to the builder before build, since the built request takes its settings from the
        // builder.
        WorkRequestDefaults.applyBackoffPolicy(builder);

        WorkManager.getInstance(MessengerApplication.getInstance())
                  .enqueue(builder.build());
    }

    public static void enqueue(Data data, Class<? extends androidx.work.ListenableWorker> jobClass) {
        OneTimeWorkRequest.Builder builder =
                new OneTimeWorkRequest.Builder(jobClass)
                        .setInputData(data);

        WorkRequestDefaults.applyBackoffPolicy(builder);

        WorkManager.getInstance(MessengerApplication.getInstance())
                .enqueue(builder.build());
    }
}
