/*
 * Flow page that either continues the flow or runs a location-based find path. The find path is
 * offered only when the flow params allow it and coarse location permission is held.
 * requestLocation uses a good enough last location at once; otherwise it steps the flow back and
 * polls every 5 seconds. Any location found, or null after 30 seconds, goes to handleLocation. A
 * location is stored in the flow params before navigating; null shows a retry/cancel dialog.
 * Location updates and pending polls are tied to the page's visibility and view lifetime.
 */
package com.zalrelin.messenger.ui.fragments.patient;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.databinding.ConnectOrFindBinding;
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment;
import com.zalrelin.messenger.ui.fragments.NodeFlowFragment;
import app.ui.DialogCallbacks;
import com.zalrelin.messenger.utils.ActivityLauncher;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.LocationHelper;
import com.zalrelin.messenger.utils.PermissionUtils;

public class ConnectOrFindFragment extends NodeFlowFragment.NodeFlowPageFragment implements DialogCallbacks {
    private ConnectOrFindBinding binding;
    /**
     * Bound to the main looper, so polling runs on the UI thread and may touch views and flow
     * state.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds already spent polling; reset to 0 before each requestLocation so every attempt
     * gets the full 30 seconds.
     */
    private int locationWaitMillis;
    private LocationHelper locationHelper;

    /**
     * Dismissing the location dialog ends the whole activity.
     */
    @Override
    public void onDialogDismissed(int which, Bundle extras) {
        getActivity().finish();
    }

    /**
     * A null location shows a retry/cancel dialog; retry calls onDialogResult and cancel
     * finishes the activity.
     */
    private void handleLocation(Location location) {
        if (location != null) {
            getFlowParams().putParcelable("location", location);
            navigateToSavedNode();
        } else {
            MessageDialogFragment.MessageDialogBuilder builder = new MessageDialogFragment.MessageDialogBuilder();
            // Tag and request code must match isDialogTagged for the result to come back here.
            builder.setTag("com.zalrelin.messenger.ui.fragments.ConnectOrFindFragment");
            builder.setRequestCode(201);
            builder.setTitle(getString(R.string.error_location_discard_flow));
            builder.setPositiveText(getString(R.string.retry));
            builder.setNegativeText(getString(R.string.cancel));
            builder.show3(getChildFragmentManager(), "location_not_found");
        }
    }

    private void requestLocation() {
        Location location = locationHelper.getLastLocation();
        // An accuracy radius of 100 m or more counts as unusable, the same as no fix.
        if (location == null || location.getAccuracy() >= 100) {
            goPrevious();
            // Poll every 5 seconds for up to 30 seconds until a location is available.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Trace: the ticks at 5, 10, 15, 20 and 25 seconds re-post while there is no
                    // location. At the 30-second tick 30000 is not below 30000, so handleLocation
                    // gets null and shows the dialog. A non-null location passes here whatever its
                    // accuracy.
                    locationWaitMillis += 5000;
                    Location location = locationHelper.getLastLocation();
                    if (location == null && locationWaitMillis < 30000) {
                        handler.postDelayed(this, 5000);
                        return;
                    }
                    // The flow is notified before handleLocation, which then navigates or shows
                    // the dialog.
                    notifyFlowChanged();
                    handleLocation(location);
                }
            }, 5000);

        } else {
            handleLocation(location);
        }
    }

    @Override
    public boolean isDialogTagged(String tag) {
        // Must match the tag set in handleLocation, or the retry result is not routed to
        // onDialogResult.
        return TextUtils.equals("com.zalrelin.messenger.ui.fragments.ConnectOrFindFragment", tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback does nothing; locations are read only by polling getLastLocation.
        locationHelper = new LocationHelper(getContext(), new LocationHelper.LocationCallback() {
            @Override
            public void onLocationAvailable() {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ConnectOrFindBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        locationHelper.disconnect();
        // A null token removes every pending poll, so no Runnable fires after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(binding.toolbar);
        setToolbarDisplayHomeAsUpEnabled(true);

        if (getFlowParams().getBoolean("show_market_place")) {
            binding.marketPlaceGroup.setVisibility(View.VISIBLE);
            binding.findButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PermissionUtils.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        locationWaitMillis = 0;
                        requestLocation();
                    } else {
                        // Without permission the flow moves on with no location stored.
                        navigateToSavedNode();
                    }
                }
            });
        } else {
            binding.marketPlaceGroup.setVisibility(View.GONE);
        }


        binding.helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = IntentFactory.viewUrlIntent(getString(R.string.accepting_invite_help_url));
                ActivityLauncher.launch(getContext(), intent);
            }
        });

        if (PermissionUtils.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Updates start only with permission, so getLastLocation has fresh fixes by the time
            // the find button is pressed.
            locationHelper.connect();
            locationHelper.startUpdates();
        }
    }

    @Override
    public void onDialogResult(int which, Bundle extras) {
        // Retry from the dialog restarts the full 30-second polling window.
        locationWaitMillis = 0;
        requestLocation();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // The null checks cover calls that arrive before onCreate has created the helper;
            // hiding the page also cancels any polling.
            if (locationHelper != null)
                locationHelper.stopUpdates();
            handler.removeCallbacksAndMessages(null);
        } else {
            if (locationHelper != null)
                locationHelper.startUpdates();
        }
    }
}
