/*
 * Shows one practice's profile in a bottom sheet that wraps a child web-view fragment, and lets
 * the user choose that practice. onCreateView adds the web-view child, but only on first creation.
 * It then wraps the binding root in the sheet and does one of two things: with a code in the
 * arguments it starts loading that code, and without one it schedules its own removal after the
 * first layout. loadProfile sends its request only when the child is attached, has a profile
 * token, a code is set and the page has reported onLoadFinished. Both updateProfile and
 * onLoadFinished call it, so whichever of the two comes last starts the request. The choose button
 * posts an ActivityResultEvent with request code 100 on the EventBus and then toggles the sheet.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalrelin.messenger.Application;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.core.events.ActivityResultEvent;
import com.zalrelin.messenger.databinding.PracticeProfileFragmentBinding;
import app.ui.DialogCallbacks;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.EventBus;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticeProfileFragment extends NetworkFragment implements DialogCallbacks {

    /**
     * Practice code shown now. Each request captures its own copy, and a reply is dropped when the
     * two no longer match.
     */
    private String code;
    /**
     * Read from the arguments in onCreate. When it is null or empty, onCreateView removes the
     * fragment after the first layout instead of loading anything.
     */
    private String initialCode;
    /**
     * Set only by hideFragment and cleared by the next onHiddenChanged(false).
     */
    private boolean skipNextShow;
    private PracticeProfileFragmentBinding binding;
    /**
     * Set only by the child's onLoadFinished and never reset in this class, so an updateProfile
     * after the page has loaded can request data right away.
     */
    private boolean webPageLoaded;

    private PracticeProfileWebViewFragment webViewFragment;
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;

    /**
     * Any change to STATE_HIDDEN, from the outside tap or from toggleBottomSheet, ends in
     * removeSelf, so the fragment goes away when the sheet hides.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                removeSelf();
            }
        }
    };

    /**
     * Runs a transaction for this fragment on the parent's child fragment manager.
     * getParentFragment is dereferenced directly, so this fragment must be nested inside another
     * fragment.
     */
    private void removeSelf() {
        Fragment parent = getParentFragment();
        FragmentTransaction transaction = parent.getChildFragmentManager().beginTransaction();
        transaction.q(PracticeProfileFragment.this);
        transaction.j();
    }

    /**
     * Finds an instance by the simple class name, which is the tag that showProfileFragment uses.
     * A found instance is reloaded with the new code and title before its transaction runs, and
     * true tells the caller not to create another. If there is no tagged instance, the method
     * returns false.
     */
    public static boolean showExistingFragment(FragmentManager fragmentManager, String code, String title) {
        PracticeProfileFragment existingFragment =
                (PracticeProfileFragment) fragmentManager.findFragmentByTag(PracticeProfileFragment.class.getSimpleName());
        if (existingFragment != null) {
            existingFragment.updateProfile(code, title);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.y(existingFragment);
            transaction.j();

            return true;
        }
        return false;
    }

    /**
     * skipNextShow is set before the transaction, so the onHiddenChanged(false) it causes returns
     * early in onHiddenChanged and does not set the sheet state.
     */
    private void hideFragment(FragmentManager fragmentManager) {
        skipNextShow = true;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.y(this);
        transaction.j();
    }

    /**
     * Called from updateProfile and from onLoadFinished. A call made before all four conditions
     * hold does nothing, and the later of the two calls sends the request.
     */
    private void loadProfile() {
        if (webViewFragment == null ||
                webViewFragment.getProfileToken() == null ||
                code == null ||
                !webPageLoaded) {
            return;
        }

        webViewFragment.showProgress();
        // Captured so onResponse can compare it with the current code. For example, a request is
        // sent for A and updateProfile then switches to B: the reply for A finds code equal to B
        // and is ignored.
        final String requestedCode = code;

        // The child's profile token authorises the request for the current code.
        Call<JsonObject> call = Api.getService().practiceProfile(webViewFragment.getProfileToken(), code);
        trackRequest(call, new Callback<JsonObject>() {

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                webViewFragment.hideProgress();
                BaymaxUtils.handleError(PracticeProfileFragment.this, t);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Ignore responses for a code that is no longer the current one
                if (!TextUtils.equals(requestedCode, code)) {
                    return;
                }
                // An unsuccessful HTTP status hides progress at once and shows the generic server
                // error.
                if (!response.isSuccessful()) {
                    webViewFragment.hideProgress();
                    BaymaxUtils.showError(PracticeProfileFragment.this, Application.getStringResource(R.string.error_server));
                    return;
                }

                // Progress is hidden only after a short delay, presumably so the page can render
                // the data first; a failed response hides it at once above.
                webViewFragment.loadProfileData(response.body().o("data"));

                // getView is null once the view is destroyed. In that case no delayed hide is
                // posted.
                View rootView = getView();
                if (rootView != null) {
                    rootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webViewFragment.hideProgress();
                        }
                    }, 300);
                }
            }
        });
    }

    /**
     * Passes a null code and title. A new instance created this way finds initialCode empty and
     * removes itself after its first layout.
     */
    public static void showProfile(FragmentManager fragmentManager, int containerId) {
        showProfileFragment(fragmentManager, containerId, null, null);
    }

    /**
     * Looks in the container first. If a PracticeProfileFragment is already there, no second one
     * is added, and only a hidden instance is acted on, through hideFragment. Otherwise a new
     * instance is added under the simple class name tag that showExistingFragment searches for.
     */
    public static void showProfileFragment(FragmentManager fragmentManager, int containerId, String code, String title) {
        Fragment existingFragment = fragmentManager.findFragmentById(containerId);
        if (existingFragment instanceof PracticeProfileFragment) {
            if (existingFragment.isHidden()) {
                ((PracticeProfileFragment) existingFragment).hideFragment(fragmentManager);
            }
            return;
        }

        Fragment fragment = new PracticeProfileFragment();
        Bundle args = new Bundle();
        // Read back in onCreate (code) and in onCreateView and onViewCreated (title).
        args.putString("code", code);
        args.putString("title", title);

        fragment.setArguments(args);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.t(containerId, fragment, PracticeProfileFragment.class.getSimpleName());
        transaction.j();
    }

    /**
     * Inflates the coordinator wrapper and places the content into its design_bottom_sheet frame.
     * The layout id is inflated only when no view is given, and onCreateView passes 0 together
     * with the binding root. The behavior comes from that frame and gets bottomSheetCallback,
     * which links hiding to removeSelf.
     */
    private View createBottomSheet(LayoutInflater inflater, int bottomSheetLayout, View bottomSheetView, ViewGroup.LayoutParams params) {
        final CoordinatorLayout bottomSheetRootView = (CoordinatorLayout) View.inflate(getContext(), R.layout.practice_profile_bottom_sheet, null);
        if (bottomSheetLayout != 0 && bottomSheetView == null) {
            bottomSheetView = inflater.inflate(bottomSheetLayout, bottomSheetRootView, false);
        }
        FrameLayout bottomSheet = (FrameLayout) bottomSheetRootView.findViewById(R.id.design_bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.X(bottomSheetCallback);
        bottomSheetBehavior.b0(true);
        bottomSheetBehavior.f0(true);
        // Without params, the view is added with the default layout parameters of addView.
        if(params == null) {
            bottomSheet.addView(bottomSheetView);
        }
        else {
            bottomSheet.addView(bottomSheetView, params);
        }
        // A tap outside the sheet passes STATE_HIDDEN to the behavior, which leads through the
        // callback to removeSelf.
        View touchOutside = bottomSheetRootView.findViewById(R.id.touch_outside);
        touchOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehavior.g0(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        return bottomSheetRootView;
    }

    /**
     * Does nothing before onCreateView has created the behavior. A sheet that is already hidden
     * gets no further state change, so removal happens directly. Otherwise STATE_HIDDEN is passed
     * to the behavior and removal is left to bottomSheetCallback.
     */
    public void toggleBottomSheet() {
        if (bottomSheetBehavior == null) {
            return;
        }
        if (bottomSheetBehavior.T() == BottomSheetBehavior.STATE_HIDDEN) {
            removeSelf();
        } else {
            bottomSheetBehavior.g0(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Matches the fully qualified class name, unlike the simple-name tag used for the fragment
     * transaction.
     */
    @Override
    public boolean isDialogTagged(String tag) {
        return TextUtils.equals(tag, PracticeProfileFragment.class.getName());
    }

    /**
     * Clears the child's old content before loading. If the page has not loaded yet, or there is
     * no token, loadProfile returns and the request waits for onLoadFinished.
     */
    public void updateProfile(String code, String title) {
        this.code = code;
        if (webViewFragment != null) {
            webViewFragment.clear();
        }
        setToolbarTitle(title);
        loadProfile();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

        // Catches the child each time it attaches, including the copy the child manager restores
        // after re-creation when onCreateView adds no new one.
        if (childFragment instanceof PracticeProfileWebViewFragment) {
            webViewFragment = (PracticeProfileWebViewFragment) childFragment;
            webViewFragment.setLoadListener(new ProgressWebViewFragment.LoadListener() {
                @Override
                public void onLoadError() {
                    // A failed page load shows a one-button message dialog and does not close the
                    // sheet.
                    MessageDialogFragment.MessageDialogBuilder builder = new MessageDialogFragment.MessageDialogBuilder();
                    builder.setTitle(getString(R.string.error_unable_to_load_profile));
                    builder.setPositiveText(getString(R.string.okay));
                    builder.show3(getChildFragmentManager(), "error_unable_to_load_profile");
                }

                @Override
                public void onLoadFinished() {
                    // The page is now ready, so any code stored earlier by updateProfile is
                    // requested here.
                    webPageLoaded = true;
                    loadProfile();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were set, as showProfileFragment always does.
        Bundle args = getArguments();
        initialCode = args.getString("code");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PracticeProfileFragmentBinding.inflate(inflater, container, false);

        // On restore, the child fragment manager brings back the existing web-view child, so a
        // second one is not added.
        if (savedInstanceState == null) {
            Fragment fragment = new PracticeProfileWebViewFragment();

            String url = Uri.parse("https://app.example")
                    .buildUpon()
                    .appendPath("practice-profile")
                    .build().toString();

            Bundle args = new Bundle();
            args.putString("url", url);
            fragment.setArguments(args);

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.s(R.id.webView, fragment);
            transaction.j();
        }

        // The returned root is the coordinator wrapper, not the binding root, which sits inside
        // the sheet frame.
        final View rootView = createBottomSheet(inflater, 0, binding.getRoot(), null);

        Bundle args = getArguments();
        // With no initial code the sheet is set hidden, and the fragment removes itself after the
        // first layout. The listener unregisters itself first, so it runs only once.
        if (TextUtils.isEmpty(initialCode)) {
            bottomSheetBehavior.g0(BottomSheetBehavior.STATE_HIDDEN);
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    removeSelf();
                }
            });
        } else {
            // With a code, the sheet is set expanded and the load starts.
            bottomSheetBehavior.g0(BottomSheetBehavior.STATE_EXPANDED);
            updateProfile(initialCode, args.getString("title"));
        }

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The behavior is null until onCreateView, so a show before then does nothing here.
            if (bottomSheetBehavior != null) {
                // A show requested via hideFragment leaves the sheet state untouched once
                if (skipNextShow) {
                    skipNextShow = false;
                    return;
                }
                bottomSheetBehavior.g0(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        setToolbar(binding.toolbar);
        // The title comes from the arguments. updateProfile sets it again whenever the code
        // changes.
        setToolbarTitle(args.getString("title"));
        setToolbarDisplayHomeAsUpEnabled(true, R.drawable.ic_action_navigation_arrow_back_nux);

        binding.chooseButton.setText(R.string.choose_this_practice);
        binding.chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is the value PracticeProfilesFragment checks for. The event is
                // posted before the sheet is toggled away.
                EventBus.post(new ActivityResultEvent(100, Activity.RESULT_OK, new Intent()));
                toggleBottomSheet();
            }
        });
    }

    @Override
    public void onDialogResult(int requestCode, Bundle data) {
        // A dialog result with request code 100 closes the sheet in the same way as the choose
        // button.
        if (requestCode == 100) {
            toggleBottomSheet();
        }
    }

    @Override
    public void onDialogDismissed(int requestCode, Bundle data) {

    }
}
