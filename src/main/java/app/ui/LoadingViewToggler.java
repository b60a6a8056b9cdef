/*
 * Switches between two views using a nested hold count. The second view shows while any hold is
 * active, and the first view shows once every hold is released. The listener is told on each
 * switch, and visibility changes happen only when both views are set.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zalrelin.messenger.utils.DimensionUtils;

@Deprecated
public class LoadingViewToggler {
    private View firstView;
    private View secondView;
    private int holdCount = 0;
    private Handler handler = new Handler(Looper.getMainLooper());
    private ViewSwitchListener listener;
    private boolean enabled;

    private Runnable releaseRunnable = new Runnable() {
        @Override
        public void run() {
            releaseHold();
        }
    };

    public LoadingViewToggler(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The listener is notified even when the views are missing.
     */
    private void showFirstView() {
        if (hasViews()) {
            DimensionUtils.setVisibilityIfChanged(secondView, View.GONE);
            DimensionUtils.setVisibilityIfChanged(firstView, View.VISIBLE);
        }

        if (listener != null) {
            listener.onFirstViewShown();
        }
    }

    private void showSecondView() {
        if (hasViews()) {
            DimensionUtils.setVisibilityIfChanged(firstView, View.GONE);
            DimensionUtils.setVisibilityIfChanged(secondView, View.VISIBLE);
        }

        if (listener != null) {
            listener.onSecondViewShown();
        }
    }

    private boolean hasViews() {
        return firstView != null && secondView != null;
    }

    public void updateView() {
        // Reapplies the view that matches the current count without changing the count.
        if (holdCount > 0) {
            showSecondView();
        } else {
            showFirstView();
        }
    }

    public void releaseHold() {
        // Releases without a matching hold are ignored, so the count cannot go negative.
        if (!isHolding()) {
            return;
        }

        holdCount--;

        if (holdCount <= 0) {

            // For example, two holdView calls make the count 2; the first release leaves the
            // second view showing, and the second release shows the first view.
            showFirstView();
            holdCount = 0;
        }
    }

    public boolean isHolding() {
        return holdCount > 0;
    }

    public void holdView() {
        // Only the 0 to 1 step shows the second view, so nested holds do not notify the listener
        // again.
        boolean initiate = holdCount == 0;

        holdCount++;

        if (initiate) {
            showSecondView();
        }
    }

    public void setListener(ViewSwitchListener listener) {
        this.listener = listener;
    }

    public interface ViewSwitchListener {
        void onSecondViewShown();

        void onFirstViewShown();
    }
}
