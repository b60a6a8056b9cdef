/*
 * Produces RxJava schedulers that run work on an Android Looper by posting to a Handler. The
 * looper overloads build a new HandlerScheduler on every call. mainThread hands back one shared
 * main-looper scheduler, which is reached through a Callable given to SchedulerHooks and wrapped
 * again by SchedulerHooks on each call.
 */
package app.android.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import app.rx.hooks.SchedulerHooks;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class AndroidSchedulers {
    public static Scheduler from(Looper looper) {
        // Defaults to ordinary synchronous messages.
        return from(looper, false);
    }

    @SuppressLint("NewApi")
    public static Scheduler from(Looper looper,
                                 boolean async) {
        if (looper == null) throw new NullPointerException("looper == null");
        return new HandlerScheduler(new Handler(looper), async);
    }

    /**
     * A {@link Scheduler} which executes actions on the Android UI thread.
     */
    public static Scheduler mainThread() {
        return SchedulerHooks.wrapSingleScheduler(MAIN_THREAD);
    }

    private static final Scheduler MAIN_THREAD =
            SchedulerHooks.createSingleScheduler(
                    new Callable<Scheduler>() {
                        @Override
                        public Scheduler call() throws Exception {
                            return MainThreadHolder.scheduler;
                        }
                    });

    private static final class MainThreadHolder {
        /**
         * The JVM initializes this field only when the holder class is first used, which here
         * happens when the Callable above runs.
         */
        static final Scheduler scheduler =
                new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
