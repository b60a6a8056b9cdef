/*
 * Produces schedulers through two optional, globally replaceable hooks: one builds a scheduler
 * from a Callable, and the other wraps an existing scheduler. When no hook is set, the Callable is
 * invoked directly or the scheduler is returned unchanged. Failures from a hook or Callable are
 * rethrown through ExceptionWrapping.wrap, and a null from the creation path becomes a
 * NullPointerException.
 */
package app.rx.hooks;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

import ok.ExceptionWrapping;

import pk.Function;

public final class SchedulerHooks {
    private static volatile Function<Scheduler, Scheduler> wrapHook;
    private static volatile Function<Callable<Scheduler>, Scheduler> initHook;

    static <T, R> R applyHook(Function<T, R> hook, T param) {
        try {
            return hook.apply(param);
        } catch (Throwable ex) {
            throw ExceptionWrapping.wrap(ex);
        }
    }

    static Scheduler applyInitHook(Function<Callable<Scheduler>, Scheduler> hook, Callable<Scheduler> schedulerCall) {
        Scheduler scheduler = applyHook(hook, schedulerCall);
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return scheduler;
    }

    static Scheduler callInitScheduler(Callable<Scheduler> s) {
        try {
            Scheduler scheduler = s.call();
            // This NullPointerException is thrown inside the try, so it too passes through
            // ExceptionWrapping.wrap.
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw ExceptionWrapping.wrap(ex);
        }
    }

    public static Scheduler createSingleScheduler(Callable<Scheduler> s) {
        if (s == null) {
            throw new NullPointerException("scheduler == null");
        }

        // The volatile field is read once into a local, so a concurrent change cannot land between
        // the null check and the call.
        Function<Callable<Scheduler>, Scheduler> schedulerInitHook = initHook;

        if (schedulerInitHook == null) {
            return callInitScheduler(s);
        }
        return applyInitHook(schedulerInitHook, s);
    }

    public static Scheduler wrapSingleScheduler(Scheduler s) {
        if (s == null) {
            throw new NullPointerException("scheduler == null");
        }

        Function<Scheduler, Scheduler> schedulerHook = wrapHook;

        if (schedulerHook == null) {
            return s;
        }
        return applyHook(schedulerHook, s);
    }
}
