package app.threading;

import io.realm.RealmAsyncTask;

import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Holds the submitted task's future together with the pool that runs it.
 */
public final class ExecutorFuture implements RealmAsyncTask {
	private final Future<?> future;
	private final ThreadPoolExecutor executor;
	/**
	 * Volatile so a cancel flag set on one thread is seen by others without locking.
	 */
	private volatile boolean cancelled = false;

	public ExecutorFuture(Future<?> future, ThreadPoolExecutor executor) {
		this.future = future;
		this.executor = executor;
	}

	/**
	 * Stops the task if it is running and takes it off the pool's queue if it has not started.
	 */
	@Override
	public void cancel() {
		future.cancel(true);
		cancelled = true;
		if (future instanceof Runnable) {
			executor.getQueue().remove((Runnable) future);
		}
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

}
