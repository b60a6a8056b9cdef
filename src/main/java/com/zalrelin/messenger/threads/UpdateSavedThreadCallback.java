/*
 * Handles the reply to a saved thread query update: it keeps the runnable that sent the request
 * and, on a successful HTTP status, copies that runnable's timestamp into its tracker's
 * lastMessageTimestamp.
 */
package com.zalrelin.messenger.threads;

import com.zalrelin.messenger.communication.network.responses.UpdateSavedThreadQueryPayload;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdateSavedThreadCallback implements Callback<UpdateSavedThreadQueryPayload> {

    final UpdateSavedThreadRunnable runnable;

    UpdateSavedThreadCallback(UpdateSavedThreadRunnable r) {
        runnable = r;
    }

    @Override
    public void onResponse(Call<UpdateSavedThreadQueryPayload> call, Response<UpdateSavedThreadQueryPayload> response) {
        if (response.isSuccessful()) {
            runnable.tracker.lastMessageTimestamp = runnable.timestamp;
        }
    }

    @Override
    public void onFailure(Call<UpdateSavedThreadQueryPayload> call, Throwable t) {

    }
}
