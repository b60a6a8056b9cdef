/*
 * Sends one saved thread query update when run. It builds the request from the fragment's
 * savedThreadQueryId and the given timestamp, then hands the call to the fragment to enqueue with
 * a callback that refers back to this runnable.
 */
package com.zalrelin.messenger.threads;

import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.UpdateSavedThreadQueryInput;
import com.zalrelin.messenger.communication.network.responses.UpdateSavedThreadQueryPayload;

import retrofit2.Call;

class UpdateSavedThreadRunnable implements Runnable {

    final ThreadsFragment.VisibleThreadTracker tracker;
    /**
     * Last seen item timestamp sent to the server; the callback stores it in the tracker only
     * after a successful response.
     */
    final long timestamp;

    UpdateSavedThreadRunnable(ThreadsFragment.VisibleThreadTracker tracker, long timestamp) {
        this.tracker = tracker;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        Call<UpdateSavedThreadQueryPayload> call = Api.getService().updateSavedThreadQuery(
                new UpdateSavedThreadQueryInput.Builder()
                        .setSavedQueryID(tracker.fragment.savedThreadQueryId)
                        .setLastSeenThreadItemTimestamp(timestamp)
                        .create()
        );

        tracker.fragment.enqueueCall(call, new UpdateSavedThreadCallback(this));
    }
}
