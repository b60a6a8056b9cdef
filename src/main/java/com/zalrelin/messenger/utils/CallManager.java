/*
 * Tracks Retrofit calls so their results can be held back while paused and replayed later. enqueue
 * wraps each caller callback in a PendingCallback and keys it by its call in an insertion-ordered
 * map, and a result delivered right away removes that entry. pause marks every entry deferred, so
 * results are stored instead of delivered, and resume replays each entry's stored result and drops
 * the entry. cancelAll cancels and forgets every call still tracked.
 */
package com.zalrelin.messenger.utils;

import android.os.NetworkOnMainThreadException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallManager {

    /**
     * Keyed by the call as it was enqueued; entries leave when a result reaches the caller, on
     * resume after a flush, or on cancelAll.
     */
    private final Map<Call<?>, PendingCallback<?>> calls = new LinkedHashMap<>();
    /**
     * Makes calls enqueued while paused start out deferred.
     */
    private boolean paused;

    private class PendingCallback<T> implements Callback<T> {

        private final Call<T> call;
        private final Callback<T> callback;
        private boolean deferred;
        /**
         * Only the latest result is kept: a later response or failure overwrites the earlier one,
         * and lastCall follows whichever arrived last.
         */
        private Response<T> lastResponse;
        private Throwable lastError;
        private Call<T> lastCall;

        private PendingCallback(final Call<T> call, final Callback<T> callback) {
            this.call = call;
            this.callback = callback;
        }

        public void defer() {
            deferred = true;
        }

        /**
         * Replays a stored result once. A stored response wins over a stored error, so if a
         * failure and then a response arrived, only the response is delivered. It passes remove as
         * false because resume removes the entry itself, and it returns false when nothing has
         * arrived yet, which leaves the entry tracked for its live result.
         */
        public boolean flush() {
            deferred = false;
            if (lastResponse != null && lastCall != null) {
                // backfill the cache response
                deliverResponse(lastCall, lastResponse, false);
                return true;
            }
            if (lastError != null) {
                // backfill the latest failure
                deliverFailure(lastCall, lastError, false);
                return true;
            }
            return false;
        }

        @Override
        public void onFailure(Call<T> call, Throwable error) {
            if (deferred) {
                lastError = error;
                lastCall = call;
                return;
            }
            deliverFailure(call, error, true);
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (deferred) {
                lastCall = call;
                lastResponse = response;
                return;
            }

            deliverResponse(call, response, true);
        }

        /**
         * Removes by this.call, the key used at enqueue, rather than by the call argument handed
         * in by Retrofit.
         */
        private void deliverFailure(Call<T> call, Throwable error, boolean remove) {
            callback.onFailure(call, error);
            if (remove) {
                calls.remove(this.call);
            }
        }

        private void deliverResponse(Call<T> call, Response<T> response, boolean remove) {
            callback.onResponse(call, response);
            if (remove) {
                calls.remove(this.call);
            }
        }
    }

    /**
     * The do-while checks hasNext before each cancel, so an empty map cancels nothing.
     */
    private void cancelCalls(final Map<Call<?>, PendingCallback<?>> c) {
        final Iterator<Map.Entry<Call<?>, PendingCallback<?>>> iterator = c.entrySet().iterator();
        boolean hasNext;
        do {
            hasNext = iterator.hasNext();
            if (hasNext) {
                iterator.next().getKey().cancel();
            }
        } while (hasNext);
    }

    public void cancelAll() {
        // The finally empties the map whether or not each cancel ran, including when a cancel
        // throws NetworkOnMainThreadException.
        try {
            cancelCalls(calls);
        } catch (NetworkOnMainThreadException e) {
            Timber.e(e, ">>");
        } finally {
            calls.clear();
        }
    }

    public <T> void enqueue(final Call<T> call, final Callback<T> callback) {
        final PendingCallback<T> c = new PendingCallback<>(call, callback);
        // Deferring before call.enqueue means no result can be delivered before the pause applies.
        if (paused) {
            c.defer();
        }
        // Stored before call.enqueue so that a completion removing this key finds it.
        calls.put(call, c);
        call.enqueue(c);
    }

    /**
     * Defers delivery of network results until {@link #resume()} is called
     */
    public void pause() {
        paused = true;
        // Only marks entries: nothing is cancelled, and results already delivered stay delivered.
        for (Map.Entry<Call<?>, PendingCallback<?>> entry : calls.entrySet()) {
            entry.getValue().defer();
        }
    }

    /**
     * Releases any pending network results
     */
    public void resume() {
        paused = false;
        // Copies keys and callbacks into lists so the loop below can remove from calls, and
        // flushed callbacks can enqueue new calls, without changing the map being iterated, which
        // would throw ConcurrentModificationException.
        final List<Call> callObjects = new ArrayList<>();
        final List<PendingCallback<?>> callbacks = new ArrayList<>();
        for (Map.Entry<Call<?>, PendingCallback<?>> entry : calls.entrySet()) {
            callObjects.add(entry.getKey());
            callbacks.add(entry.getValue());
        }
        // loop through call objects
        for (int i = 0; i < callbacks.size(); i++) {
            if (callbacks.get(i).flush()) {
                // if there was anything to flush, clear the call
                calls.remove(callObjects.get(i));
            }
        }
    }
}
