/*
 * Runs as a background WorkManager job that submits a lead form: performWork converts the stored
 * raw input with BaymaxQueries and sends it through the createLead call.
 */
package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;

import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.BaymaxQueries;

public class SendLeadFormJob extends SessionWorker {

    private final String input;

    public SendLeadFormJob(Context context, WorkerParameters params) {
        super(context, params);
        // The raw form arrives under the "input" key of the work data, and is null if that key was
        // never set.
        input = getInputData().getString("input");
    }

    @Override
    public Result performWork() {
        try {
            if (!Api.getService().createLead(BaymaxQueries.fromRawInput(input)).execute().isSuccessful()) {
                throw new IllegalStateException("Lead request was not accepted");
            }
            return Result.success();
        } catch (Exception e) {
            // Any exception, including a rejected response, leads to a retry while the attempt
            // count is 0, 1 or 2. On the fourth run (count 3) the job gives up with failure.
            if (getRunAttemptCount() < 3) return Result.retry();
            else return Result.failure();
        }
    }

}
