/*
 * Adapts an Android Handler into an RxJava Scheduler. Each task is wrapped as a ScheduledRunnable
 * and posted as a Handler message, optionally asynchronous, after its delay is converted to
 * milliseconds. scheduleDirect posts without a token, while workers tag their messages with
 * themselves so that dispose can drop all of them in one call. Errors thrown by tasks go to
 * RxJavaPlugins.onError instead of escaping on the looper thread.
 */
package app.android.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import disposables.Disposable;
import disposables.Disposables;

import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import plugins.RxJavaPlugins;

final class HandlerScheduler extends Scheduler {
    private final Handler handler;
    /**
     * When true, each posted message is flagged asynchronous, so sync barriers in the looper queue
     * do not hold it back.
     */
    private final boolean async;

    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable scheduleDirect(Runnable runnable,
                                     long delay,
                                     TimeUnit unit) {
        if (runnable == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // The plugin hook may replace the task, and the replacement is what gets posted and run.
        runnable = RxJavaPlugins.onSchedule(runnable);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);
        // Message.obtain takes a pooled message with scheduled as its callback, so the handler
        // runs it directly.
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }

        // toMillis truncates: a delay of 1500 microseconds posts after 1 ms, and any delay under 1
        // ms posts with no delay.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    private static final class ScheduledRunnable
            implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable runnable;

        private volatile boolean disposed; // Tracked solely for isDisposed().

        ScheduledRunnable(Handler handler,
                          Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // Removes any pending message whose callback is this object; a run already in progress
            // is not stopped.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }

    private static final class HandlerWorker extends Scheduler.Worker {
        private final Handler handler;
        private final boolean async;

        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(Runnable runnable,
                                   long delay,
                                   TimeUnit unit) {
            if (runnable == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // A disposed worker accepts nothing and returns an already-disposed handle.
            if (disposed) {
                return Disposables.disposed();
            }

            runnable = RxJavaPlugins.onSchedule(runnable);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Drops every pending message whose obj is this worker, which covers only messages
            // posted through schedule above.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
