package com.zalrelin.messenger.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalrelin.messenger.utils.AccessibilityUtils;
import com.zalrelin.messenger.utils.AnalyticsTracker;

import timber.log.Timber;

/**
 * Base dialog that reports view and event analytics under a screen name, and applies accessibility
 * settings to the standard message view.
 */
public abstract class SpruceAnalyticsDialogFragment extends DialogFragment {

    private String screenName;
    private boolean autoTracking;

    private boolean screenNameEmpty() {
        return TextUtils.isEmpty(screenName);
    }

    /**
     * This is used to provide the current fragment's name if AutoTracking is enabled. This is by
     * default the class's {@link Class#getSimpleName() Simple Name}, and a reminder to override it
     * is logged. To enable correctly, it must not be {@literal null} or
     * {@link String#isEmpty() empty}.
     *
     * @return The current fragment's name.
     */
    public String getScreenName() {
        // This default logs a reminder on every call, so subclasses are expected to override it.
        String name = getClass().getSimpleName();
        Timber.d("Spruce Analytics, Fix " + name + " for analytics");
        return name;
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
    protected boolean isAutoTrackingEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cache the screen name and the tracking flag.
        screenName = getScreenName();
        autoTracking = isAutoTrackingEnabled();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The accessibility step for the message also runs only when the screen name is non-empty,
        // even with tracking disabled.
        if (!screenNameEmpty()) {
            if (autoTracking) {
                AnalyticsTracker.instance.trackViewed(screenName);
                AnalyticsTracker.instance.trackEvent(screenName);
            }

            Dialog dialog = getDialog();
            if (dialog != null) {
                TextView message = dialog.findViewById(android.R.id.message);
                if (message != null) {
                    AccessibilityUtils.setupTextView(message);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (!screenNameEmpty() && autoTracking) {
            // Pairs with the trackEvent in onStart, closing the event when the dialog stops.
            AnalyticsTracker.instance.trackEventDefault(this.screenName);
        }
    }
}
