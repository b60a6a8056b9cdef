/*
 * Runs a two-page onboarding pager. Its bottom button first moves to the second page, then gets
 * coarse location before going on to the next flow node. On the second page the button either asks
 * for the permission, sometimes through a rationale bottom sheet, or starts waitForLocation.
 * waitForLocation accepts a cached fix under 100 m accuracy, or else polls the LocationHelper on a
 * main-thread Handler every 5 s for up to 30 s. onLocationResult either stores the fix in the flow
 * params and navigates on, or shows a retry/cancel dialog whose answer comes back as a
 * MessageDialogEvent over the EventBus. Polling and location updates stop when the view is
 * destroyed or the page is hidden.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.databinding.HowItWorksBinding;
import com.zalrelin.messenger.databinding.HowItWorksContentBinding;
import com.zalrelin.messenger.databinding.PermissionRationaleBinding;
import com.zalrelin.messenger.events.permissions.PermissionsResultData;
import com.zalrelin.messenger.ui.helper.MessageDialogEvent;
import com.zalrelin.messenger.ui.BaseActivity.DialogResultListener;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.LocationHelper;
import com.zalrelin.messenger.utils.OnboardingPagerAdapter;
import com.zalrelin.messenger.utils.PermissionResult;
import com.zalrelin.messenger.utils.PermissionUtils;

import org.greenrobot.eventbus.Subscribe;

public class HowItWorks extends NodeFlowFragment.NodeFlowPageFragment implements DialogResultListener {

    private HowItWorksBinding binding;
    /**
     * Main-looper handler that runs the polling ticks. Each wait clears its pending callbacks
     * first, so at most one poll chain is live.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built in onAttach and nulled in onDetach; onLocationResult dismisses it before handling any
     * outcome.
     */
    private ModalProgress.ModalProgressHelper progressDialog;
    /**
     * Milliseconds elapsed in the current poll chain; each tick adds 5000 and the chain stops at
     * 30000.
     */
    private int waitedMillis;
    /**
     * Created in onCreate with an empty change callback, so new fixes are seen only by polling
     * getLastLocation.
     */
    private LocationHelper locationHelper;
    /**
     * Holds the two content pages added in onCreate. It is attached to the pager in onViewCreated
     * and dropped in onDestroy.
     */
    private OnboardingPagerAdapter pagerAdapter;

    /**
     * Shows the non-permanent rationale sheet when the platform says a rationale is due, and asks
     * directly otherwise. The sheet's OK button also ends in requestLocationPermissionDirectly.
     */
    private void requestLocationPermission() {
        if (PermissionUtils.shouldShowRationale(getActivity(), "android.permission.ACCESS_COARSE_LOCATION"))
            showPermissionRationale(false);
        else
            requestLocationPermissionDirectly();
    }

    /**
     * Rebinds the button text and click action for the page index. Positions other than 0 and 1
     * leave the button as it was.
     */
    private void updateButtonForPage(int position) {
        switch (position) {
            case 0:
                binding.nextButton.setText(R.string.next);
                binding.nextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.pager.setCurrentItem(1, true);
                    }
                });
                break;
            case 1:
                // The grant state is read once and captured by the listener, so a later grant
                // takes effect only when this method runs again, from onResume or a page change.
                final boolean granted = PermissionUtils.isGranted("android.permission.ACCESS_COARSE_LOCATION");
                binding.nextButton.setText(granted ? R.string.next : R.string.allow_locatio_access);
                binding.nextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (granted) {
                            waitForLocation();
                        } else {
                            requestLocationPermission();
                        }
                    }
                });
                break;
        }
    }

    /**
     * A null result comes from the poll timing out. It opens a dialog tagged with this class name
     * and request code 201, and onMessageDialogButtonPressEvent matches on that same pair. A
     * non-null fix is stored under "location" in the flow params before navigating.
     */
    private void onLocationResult(Location result) {
        progressDialog.dismiss();
        if (result == null) {
            final MessageDialogFragment.MessageDialogBuilder messageDialogBuilder = new MessageDialogFragment.MessageDialogBuilder();
            messageDialogBuilder.setTag("com.zalrelin.messenger.ui.fragments.HowItWorks");
            messageDialogBuilder.setRequestCode(201);
            messageDialogBuilder.setTitle(getString(R.string.error_location_discard_flow));
            messageDialogBuilder.setPositiveText(getString(R.string.retry));
            messageDialogBuilder.setNegativeText(getString(R.string.cancel));
            messageDialogBuilder.show3(getChildFragmentManager(), "location_not_found");
        } else {
            getFlowParams().putParcelable("location", result);
            navigateToSavedNode();
        }
    }

    /**
     * Starts a fresh wait. Clearing the handler and resetting the counter first means a retry or a
     * repeated tap never leaves two poll chains running.
     */
    private void waitForLocation() {
        handler.removeCallbacksAndMessages(null);
        waitedMillis = 0;

        final Location knownLocation = locationHelper.getLastLocation();
        // A cached fix counts only if its accuracy radius is under 100 m. For example, a 40 m fix
        // returns at once, while a 250 m fix, or none, falls through to polling.
        if (knownLocation != null && knownLocation.getAccuracy() < 100) {
            onLocationResult(knownLocation);
            return;
        }

        stopTracking();
        // Poll every 5s for a location, giving up after 30s.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The counter is reset when a wait starts, not here. After six ticks (6 × 5000 =
                // 30000 ms) the condition fails and the flow ends even with a null location.
                waitedMillis += 5000;
                Location localLocation = locationHelper.getLastLocation();

                // Any non-null fix ends the chain whatever its accuracy, unlike the cached check
                // above.
                if (localLocation == null && waitedMillis < 30000) {
                    handler.postDelayed(this, 5000L);
                } else {
                    // Location found or timed out; continue the flow.
                    onLocationWaitDone();
                    onLocationResult(localLocation);
                }
            }
        }, 5000L);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        progressDialog = new ModalProgress.ModalProgressHelper(getActivity());
        EventBus.register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both pages use HowItWorksContent with different argument bundles; each bundle is handed
        // whole to that page's binding.
        pagerAdapter = new OnboardingPagerAdapter(getContext(), getChildFragmentManager());

        // Page 1
        Bundle bundle1 = new Bundle();
        bundle1.putString("title", getString(R.string.how_it_works));
        bundle1.putString("subtitle", getString(R.string.how_it_works_subtitle_1));
        bundle1.putInt("icon", R.drawable.ic_illustration_phone);
        bundle1.putString("text", getString(R.string.how_it_works_text_1));
        pagerAdapter.addPage(HowItWorksContent.class.getName(), bundle1);

        // Page 2
        Bundle bundle2 = new Bundle();
        bundle2.putString("title", getString(R.string.get_started));
        bundle2.putString("subtitle", getString(R.string.how_it_works_subtitle_2));
        bundle2.putInt("icon", R.drawable.ic_illustration_location);
        bundle2.putString("text", getString(R.string.how_it_works_text_2));
        pagerAdapter.addPage(HowItWorksContent.class.getName(), bundle2);

        locationHelper = new LocationHelper(getContext(), new LocationHelper.Callback() {
            @Override
            public void onLocationChanged() {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HowItWorksBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pagerAdapter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the helper started in onViewCreated and cancels any pending tick, so no poll
        // callback reaches the released view.
        locationHelper.release();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        progressDialog = null;
        EventBus.unregister(this);
    }

    @Subscribe
    public void onMessageDialogButtonPressEvent(MessageDialogEvent e) {
        // Reacts only to the dialog built in onLocationResult. Positive restarts the wait and
        // negative finishes the host activity; other tags or buttons are ignored.
        if (e.isForTag("com.zalrelin.messenger.ui.fragments.HowItWorks") && e.getRequestCode() == 201) {
            if (e.isPositive()) {
                // Try again
                waitedMillis = 0;
                waitForLocation();
            } else if (e.isNegative()) {
                getActivity().finish();
            }
        }
    }

    @Override
    protected void onPostResumePermissionsResult(PermissionsResultData results) {
        super.onPostResumePermissionsResult(results);
        final int requestCode = results.requestCode;
        final String[] permissions = results.permissions;
        final int[] grantResults = results.grantResults;

        // On a full grant, the helper is prepared and started before waiting, because
        // waitForLocation only reads getLastLocation. The settings variant of the rationale
        // appears only when the status is both denied and permanently denied; a plain denial
        // leaves the button to be tapped again.
        final PermissionResult permissionResult = PermissionUtils.evaluateResults(getActivity(), permissions, grantResults);
        if (permissionResult.areAllGranted()) {
            locationHelper.prepare();
            locationHelper.startLocationUpdates();
            waitForLocation();
        } else {
            final PermissionResult.PermissionStatus permissionStatus = permissionResult.getStatus("android.permission.ACCESS_COARSE_LOCATION");
            if (permissionStatus != null && permissionStatus.isDenied() && permissionStatus.isPermanentlyDenied()) {
                showPermissionRationale(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the button so the captured grant flag picks up a permission change made while
        // paused, for example in system settings.
        updateButtonForPage(binding.pager.getCurrentItem());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(binding.toolbar);
        setToolbarDisplayHomeAsUpEnabled(true);

        binding.pager.setAdapter(pagerAdapter);
        binding.indicator.setViewPager(binding.pager);
        // The page listener is registered on the indicator, which is bound to the pager; each
        // selection rebinds the button.
        binding.indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateButtonForPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Updates start here only if already granted; otherwise they start after the grant in
        // onPostResumePermissionsResult.
        if (PermissionUtils.isGranted("android.permission.ACCESS_COARSE_LOCATION")) {
            locationHelper.prepare();
            locationHelper.startLocationUpdates();
        }
    }

    /**
     * Can be called before onCreate, hence the null checks on locationHelper. Hiding stops updates
     * and cancels polling; showing resumes updates but does not restart an interrupted wait.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (locationHelper != null) {
                locationHelper.stopLocationUpdates();
            }
            handler.removeCallbacksAndMessages(null);
        } else {
            if (locationHelper != null) {
                locationHelper.startLocationUpdates();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back steps one page left and consumes the event. On the first page it returns false, so
        // the caller handles back.
        int previous = binding.pager.getCurrentItem() - 1;
        if (previous >= 0) {
            binding.pager.setCurrentItem(previous);
            return true;
        }
        return false;
    }

    private void requestLocationPermissionDirectly() {
        // The grant results come back through onPostResumePermissionsResult.
        PermissionUtils.requestPermissions(this, 900, "android.permission.ACCESS_COARSE_LOCATION");
    }

    private void showPermissionRationale(boolean neverAskAgain) {
        // Shown in the child fragment manager, so the sheet's getParentFragment() is this
        // fragment, which its OK button relies on.
        PermissionRationale.newInstance(neverAskAgain).show(getChildFragmentManager(), "location_rationale");
    }

    /**
     * Page that passes its arguments bundle straight into its layout binding.
     */
    public static class HowItWorksContent extends BaseFragment {

        private HowItWorksContentBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = HowItWorksContentBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            binding.setArgs(getArguments());
        }

        @Override
        public int getTrackingMode() {
            return 1;
        }
    }

    /**
     * Bottom sheet about the location permission. Its flag chooses between asking again through
     * the parent and opening the app's system settings page.
     */
    public static class PermissionRationale extends FullScreenBottomSheet {

        private static final String KEY_NEVER_ASK_AGAIN = "NEVER_ASK_AGAIN";

        public static PermissionRationale newInstance(boolean neverAskAgain) {
            final Bundle args = new Bundle();
            args.putBoolean(KEY_NEVER_ASK_AGAIN, neverAskAgain);
            args.putBoolean("dimBehind", true);

            final PermissionRationale fragment = new PermissionRationale();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(STYLE_NORMAL, R.style.VisitAttachmentDialogTheme);
        }

        @Override
        protected View onCreateContentView() {

            final PermissionRationaleBinding binding = PermissionRationaleBinding.inflate(LayoutInflater.from(getContext()));

            // True when the prompt was permanently refused, so the button opens settings instead
            // of asking again.
            final boolean neverAskAgain = getArguments().getBoolean(KEY_NEVER_ASK_AGAIN, false);
            binding.subtitle.setText(neverAskAgain ? R.string.marketplace_location_permission_rational_subtitle2_settings : R.string.marketplace_location_permission_rational_subtitle2_allow);
            binding.actionButton.setText(neverAskAgain ? R.string.open_settings : R.string.okay);

            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (neverAskAgain) {
                        startActivity(IntentFactory.appDetailsSettingsIntent(getContext()));
                    } else {
                        // When hosted under any other parent, the OK button only dismisses the
                        // sheet.
                        if (getParentFragment() instanceof HowItWorks) {
                            ((HowItWorks) getParentFragment()).requestLocationPermissionDirectly();
                        }
                    }
                    dismiss();
                }
            });

            setCloseButton(true, binding.closeButton);

            return binding.getRoot();
        }
    }
}
