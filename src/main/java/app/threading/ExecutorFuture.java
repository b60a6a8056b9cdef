package app.threading;

import io.realm.h2_2;

import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Holds the submitted task's future together with the pool that runs it.
 */
public final class ExecutorFuture implements h2_2 {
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

}
