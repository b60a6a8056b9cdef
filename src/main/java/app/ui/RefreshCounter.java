/*
 * Counts overlapping requests and publishes refresh start and end events through the refreshing
 * LiveData. A batch begins with the first beginRequest and ends when endRequest brings the count
 * back to zero. Start is published only if the batch is still running after 500ms, and once shown
 * the state stays visible for at least 500ms. Both delays run as tasks posted on the supplied
 * Handler.
 */
package app.ui;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.zalrelin.messenger.utils.Event;

public class RefreshCounter {

    private String tagPrefix = "RefreshCounter_";
    private int requestCount = 0;
    /**
     * -1 means the refresh state has not been shown in the current batch; otherwise it holds the
     * moment it was shown.
     */
    private long lastRefreshTime = -1;
    private boolean hideScheduled = false;
    private boolean showScheduled = false;
    private boolean active = true;
    private final Handler handler;

    public RefreshCounter(String tag, Handler handler) {
        this.handler = handler;
        this.tagPrefix += tag + "_";
    }

    public MutableLiveData<Event<Boolean>> refreshing = new MutableLiveData<>();

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hideScheduled = false;
            lastRefreshTime = -1;

            notifyRefreshEnded();
        }
    };

    private final Runnable showTask = new Runnable() {
        @Override
        public void run() {
            showScheduled = false;

            // Publishes start only if the batch is still running when the delay expires.
            if (!active) {
                lastRefreshTime = System.currentTimeMillis();

                notifyRefreshStarted();
            }
        }
    };

    public boolean hasPendingRequests() {
        return requestCount > 0;
    }

    public void beginRequest() {
        requestCount++;

        // Only the first request of a batch starts the refresh; later ones only raise the count.
        if (active) {
            beginRefresh();
        }
    }

    public void endRequest() {
        // An endRequest with no pending request is ignored.
        if (!hasPendingRequests()) {
            return;
        }

        requestCount--;

        if (requestCount < 0) {
            // Every endRequest should be preceded by a beginRequest
            requestCount = 0;
        }

        if (requestCount == 0) {
            // The end is scheduled only when the last pending request finishes.
            scheduleRefreshEnd();
        }
    }

    private void beginRefresh() {
        lastRefreshTime = -1;
        active = false;

        // A batch starting while a hide is pending cancels that hide, so no end event is published
        // between the two batches.
        removeCallbacks(hideTask);
        hideScheduled = false;

        // Show the refresh state only after a 500ms delay
        if (!showScheduled) {
            postDelayed(showTask, 500L);
            showScheduled = true;
        }
    }

    private void scheduleRefreshEnd() {
        active = true;
        removeCallbacks(showTask);
        showScheduled = false;

        // For example, shown at 1000ms and ended at 1200ms gives a duration of 200, so the hide is
        // posted 300ms later. If start was never shown, lastRefreshTime is -1 and the end is
        // published at once, so observers can receive false without a prior true.
        long duration = System.currentTimeMillis() - lastRefreshTime;

        // Keep a shown refresh state visible for at least 500ms
        if (duration < 500L && lastRefreshTime != -1) {
            if (!hideScheduled) {
                long delayTime = 500L - duration;
                postDelayed(hideTask, delayTime);
                hideScheduled = true;
            }

            return;
        }

        notifyRefreshEnded();
    }

    /**
     * Protected so subclasses can change how start and end are published.
     */
    protected void notifyRefreshStarted() {
        refreshing.setValue(new Event<>(true));
    }

    protected void notifyRefreshEnded() {
        refreshing.setValue(new Event<>(false));
    }

    private void postDelayed(Runnable runnable, long delayMilis) {
        handler.postDelayed(runnable, delayMilis);
    }

    private void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
