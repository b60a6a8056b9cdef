/*
 * Lowers the current thread to Android background priority, then runs the wrapped task. The
 * priority is not restored afterwards.
 */
package app.threading;

import android.os.Process;

public class PriorityRunnable implements Runnable {
	private final Runnable delegate;

	PriorityRunnable(Runnable delegate) {
		this.delegate = delegate;
	}

	@Override
	public void run() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		delegate.run();
	}
}
