/*
 * Runs a poll loop on a Handler and routes network calls through a CallManager. start sets
 * running, releases results held while stopped and posts a poll 3 seconds out. Each poll asks the
 * listener to act, and the next poll is posted only when a call enqueued here completes. stop
 * holds back results and removes pending posts, and clear cancels all calls and drops the
 * listener.
 */
package com.zalrelin.messenger.utils;

import android.os.Handler;

import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkMonitor {
    // poll status every 3 seconds
    private static final int POLL_INTERVAL = 3000;
    private boolean stopped;
    private long lastRunTime;
    private final String tag;

    private class SchedulingCallback<T> implements Callback<T> {

        final Callback<T> delegate;

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            delegate.onFailure(call, t);
            // schedule the next poll regardless of the outcome
            schedulePoll();
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            delegate.onResponse(call, response);
            // schedule the next poll regardless of the outcome
            schedulePoll();
        }

        private SchedulingCallback(Callback<T> callbackDelegate) {
            this.delegate = callbackDelegate;
        }
    }

    public interface NetworkListener {
        void onPoll();
    }

    /**
     * Created without a Looper argument, so it posts to the thread that constructs this monitor.
     */
    private final Handler handler = new Handler();

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }
            Timber.d("CallbacksPollSchedulerrun() called for:" + tag + " " + (System.currentTimeMillis() - lastRunTime) + " ms dif");
            lastRunTime = System.currentTimeMillis();
            poll();
        }
    };

    private NetworkListener listener;

    private boolean running = false;

    protected final CallManager calls = new CallManager();

    public NetworkMonitor(final NetworkListener networkListener, final String tag) {
        this.listener = networkListener;
        this.tag = tag;
    }

    private void schedulePoll() {
        if (!running) {
            return;
        }
        // Cancelling first keeps at most one pending poll, so two calls finishing together still
        // post a single poll.
        cancelPoll();
        handler.postDelayed(pollTask, POLL_INTERVAL);
    }

    private void cancelPoll() {
        // A null token removes every callback and message posted on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public <T> void enqueue(final Call<T> call, final Callback<T> callback) {
        final SchedulingCallback<T> sc = new SchedulingCallback<>(callback);
        calls.enqueue(call, sc);
    }

    public void clear() {
        calls.cancelAll();
        // With the listener gone, later polls do nothing.
        listener = null;
    }

    public void stop() {
        running = false;
        // Pausing holds the results of calls in flight, so neither the caller's callback nor the
        // next poll runs while stopped.
        calls.pause();
        cancelPoll();
    }

    public void start() {
        running = true;
        // Results held while stopped are delivered here and each posts a poll; the schedulePoll
        // below then replaces these with one pending poll.
        calls.resume();
        schedulePoll();
    }

    protected void poll() {
        if (listener != null) {
            listener.onPoll();
        }
    }
}
