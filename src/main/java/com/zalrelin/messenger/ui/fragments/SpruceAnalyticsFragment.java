package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zalrelin.messenger.utils.AnalyticsTracker;

/**
 * Base fragment that reports screen views and timed events. In PAUSE_RESUME_MODE the event spans
 * resume to pause. In VISIBILITY_HINT_MODE it spans the time the pager's visible hint is true
 * while the fragment is resumed.
 */
public abstract class SpruceAnalyticsFragment extends Fragment {

    public static final int PAUSE_RESUME_MODE = 0;

    public static final int VISIBILITY_HINT_MODE = 1;

    private String screenName;
    private int trackingMode;
    private boolean autoTracking;
    /**
     * Keeps start and stop calls paired so a second stop or a duplicate start is never sent.
     */
    private boolean visibilityTrackingStarted;

    private boolean screenNameEmpty() {
        return TextUtils.isEmpty(this.screenName);
    }

    private void startVisibilityTracking() {
        AnalyticsTracker.instance.trackEvent(screenName);
        visibilityTrackingStarted = true;
    }

    private void stopVisibilityTracking() {
        AnalyticsTracker.instance.trackEventDefault(screenName);
        visibilityTrackingStarted = false;
    }

    /**
     * This is used to provide the current fragment's name if AutoTracking is enabled. This is by
     * default the class's {@link Class#getSimpleName() Simple Name}. To enable correctly, it must
     * not be {@literal null} or {@link String#isEmpty() empty}.
     *
     * @return If present, the current fragment's name, otherwise an empty string.
     */
    public String getScreenName() {
        if (!isAutoTrackingEnabled()) {
            return "";
        }
        return getClass().getSimpleName();
    }

    /**
     * Returns the tracking mode is used to determine which technique to use.
     * <p>
     * By default this will return {@link #PAUSE_RESUME_MODE}, while {@link
     * #VISIBILITY_HINT_MODE} is available.
     *
     * @return The integer value of the tracking mode.
     */
    public int getTrackingMode() {
        return PAUSE_RESUME_MODE;
    }

    /**
     * Returns whether AutoTracking is enabled. When enabled, if provided the {@link #getScreenName()},
     * then it will automatically send the information to Analytics whether it needs to track the screen
     * being visible or the event as it ends.
     * <p>
     * By default AutoTracking is enabled.
     *
     * @return Whether AutoTracking is enabled or disabled.
     */
    public boolean isAutoTrackingEnabled() {
        return true;
    }

    /**
     * Notifies the SpruceAnalyticsFragment that the screen name is now available, where analytics
     * events can now start.
     */
    public void notifyScreenNameReady() {
        // Used when the name only becomes known after onCreate. It re-reads the name and, if the
        // fragment is already resumed or visible, starts the event that onResume or the hint would
        // have started.
        this.screenName = getScreenName();
        if (!screenNameEmpty()) {
            AnalyticsTracker.instance.trackViewed(screenName);

            switch (trackingMode) {
                // Checking isResumed keeps a late name from opening an event for a paused
                // fragment, whose onPause would never close it.
                case PAUSE_RESUME_MODE: {
                    if (isResumed()) {
                        AnalyticsTracker.instance.trackEvent(screenName);
                    }
                    break;
                }
                case VISIBILITY_HINT_MODE: {
                    if (getUserVisibleHint() && isResumed() && !visibilityTrackingStarted) {
                        startVisibilityTracking();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.autoTracking = isAutoTrackingEnabled();
        // With tracking off, the name stays null and the mode stays 0, which equals
        // PAUSE_RESUME_MODE; the autoTracking checks keep that mode from doing anything.
        if (autoTracking) {
            this.screenName = getScreenName();
            this.trackingMode = getTrackingMode();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (!screenNameEmpty() && autoTracking) {
            switch (trackingMode) {
                case PAUSE_RESUME_MODE: {
                    AnalyticsTracker.instance.trackEventDefault(screenName);
                    break;
                }
                case VISIBILITY_HINT_MODE: {
                    if (visibilityTrackingStarted) {
                        stopVisibilityTracking();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!screenNameEmpty() && autoTracking) {
            switch (trackingMode) {
                case PAUSE_RESUME_MODE: {
                    AnalyticsTracker.instance.trackEvent(screenName);
                    break;
                }
                case VISIBILITY_HINT_MODE: {
                    // The hint may already be true when the fragment resumes, in which case no
                    // hint change arrives to start tracking.
                    if (getUserVisibleHint() && !visibilityTrackingStarted) {
                        AnalyticsTracker.instance.trackViewed(screenName);
                        startVisibilityTracking();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Only if using PAUSE_RESUME_MODE can we do this.
        if (!screenNameEmpty() && autoTracking && trackingMode == PAUSE_RESUME_MODE) {
            AnalyticsTracker.instance.trackViewed(screenName);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only pertains to VISIBILITY_HINT_MODE.
        if (trackingMode == VISIBILITY_HINT_MODE) {
            if (!screenNameEmpty() && autoTracking) {
                if (isVisibleToUser && !visibilityTrackingStarted) {
                    AnalyticsTracker.instance.trackViewed(screenName);
                    startVisibilityTracking();
                } else if (!isVisibleToUser && visibilityTrackingStarted) {
                    stopVisibilityTracking();
                }
            }
        }
    }
}
