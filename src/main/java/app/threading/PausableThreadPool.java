/*
 * ThreadPoolExecutor with a fixed thread count and a bounded queue, whose workers wait before each
 * task while the pool is paused. The thread count is computed once at class load: it counts cpuN
 * entries under the sysfs CPU directory and falls back to the JVM's processor count.
 * createCpuBound and createSingle are the only ways to build an instance. submitWithPriority wraps
 * tasks so they run at background priority. The paused flag and the resumed condition are read
 * under lock in beforeExecute, so a worker that takes a task while paused blocks until the
 * condition is signalled.
 */
package app.threading;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import concurrency.ExecutorCloser;

/**
 * Pausable thread pool.
 */
public class PausableThreadPool extends ThreadPoolExecutor implements AutoCloseable {
	/**
	 * Evaluated during class initialization, so the filesystem probe runs once per process.
	 */
	private static final int POOL_SIZE = computePoolSize();
	private ReentrantLock lock = new ReentrantLock();
	private Condition resumed = this.lock.newCondition();
	private boolean paused;


	/**
	 * Result is 2n+1 for n CPU entries: for example, cpu0 to cpu3 gives 9. A result of 1 is used
	 * only if both counts come out as zero or less.
	 */
	@SuppressFBWarnings("DMI_HARDCODED_ABSOLUTE_FILENAME")
	private static int computePoolSize() {
		int siblings = countMatchingFiles("/sys/devices/system/cpu/", "cpu[0-9]+");
		if (siblings <= 0) {
			siblings = Runtime.getRuntime().availableProcessors();
		}

		// two threads per core, plus one
		return (siblings <= 0) ? 1 : 2 * siblings + 1;
	}

	/**
	 * Returns zero rather than failing when the directory cannot be listed, because listFiles
	 * returns null, or when access is denied. The regex must match the whole file name, so cpu0
	 * counts but cpufreq does not.
	 */
	private static int countMatchingFiles(String baseDir, String pattern) {
		final Pattern p = Pattern.compile(pattern);

		try {
			final File dir = new File(baseDir);

			File[] matching = dir.listFiles(
				new FileFilter() {
					@Override
					public boolean accept(File pathname) {
						return p.matcher(pathname.getName()).matches();
					}
				}
			);

			return matching == null ? 0 : matching.length;
		} catch (SecurityException e) {
			return 0;
		}

	}

	private PausableThreadPool(int corePoolSize, int maximumPoolSize) {
		// Core and maximum sizes are equal, so no extra threads are added when the queue is full.
		// With the default handler, a submit beyond 100 queued tasks while every thread is busy
		// throws RejectedExecutionException.
		super(corePoolSize, maximumPoolSize, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(100));
	}

	public static PausableThreadPool createCpuBound() {
		return new PausableThreadPool(POOL_SIZE, POOL_SIZE);
	}

	public static PausableThreadPool createSingle() {
		return new PausableThreadPool(1, 1);
	}

	@Override
	protected void beforeExecute(Thread t, Runnable r) {
		super.beforeExecute(t, r);
		this.lock.lock();
		try {
			// The loop re-checks the flag after each wake-up, so a spurious wake-up does not
			// release the worker.
			while (this.paused) {
				this.resumed.await();
			}
		} catch (InterruptedException ie) {
			//reset interrupt state
			t.interrupt();
		} finally {
			// The lock is always released, even after an interruption. In that case the task still
			// runs, with the interrupt flag set.
			this.lock.unlock();
		}
	}

	@Override
	public void close() {
		ExecutorCloser.close(this);
	}


	/**
	 * Returns the Future for the wrapper, so cancelling it interrupts the wrapped task.
	 */
	public Future<?> submitWithPriority(Runnable task) {
		return super.submit(new PriorityRunnable(task));
	}
}
