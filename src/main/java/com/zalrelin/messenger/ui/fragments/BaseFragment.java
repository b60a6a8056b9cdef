/*
 * Base class for fragments that holds results arriving while the fragment is not resumed and
 * replays them in onResume. Activity and permission results go to a pre-resume hook at once and to
 * a post-resume hook on the next onResume. Branch referral results and runLater runnables wait in
 * fields until then. When shouldInitBranch returns true, onStart wraps the subclass's referral
 * listener, starts a 65 second timeout and opens the activity's intent data through
 * NavigationHelper. The remaining helpers apply window insets and set titles, subtitles and up
 * navigation on either the support action bar or a stored Toolbar.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewKt;

import app.events.ActivityResult;
import app.events.SelectionState;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.TextUtils2;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.FontUtils;
import com.zalrelin.messenger.utils.NavigationHelper;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseFragment extends SpruceAnalyticsFragment {
    private static final String BRANCH_USED = "branchUsed";
    /**
     * 65 * 1000 = 65000 ms, the delay before onBranchInitStarted feeds an empty referral result.
     */
    private static final int BRANCH_INIT_WAIT = 65 * 1000;

    /**
     * Set by setSupportActionBar or setToolbar and cleared in onDestroyView; while it is null, the
     * setToolbar* helpers only log.
     */
    protected Toolbar toolbar;

    /**
     * Main-thread handler shared by runLater, onResume and the Branch timeout; onStop removes
     * everything queued on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created on the first deferred runLater call and set back to null once onResume has posted
     * its contents.
     */
    private List<Runnable> pendingRunnableList;
    /**
     * Kept from onActivityResult until the next onResume passes it to onPostResumeActivityResult.
     */
    private ActivityResult activityResult;

    /**
     * True between onResume and onPause; it decides whether runLater posts now or defers.
     */
    private boolean resumed;

    /**
     * Referral result held by BranchInitListener until onResume hands it over; a non-null value in
     * either field means a result is waiting.
     */
    private JSONObject pendingReferringParams;
    private io.branch.referral.BranchError pendingError;

    private SelectionState permissionResult;

    private BranchInitListener branchReferralInitListener;

    /**
     * Only layouts containing an R.id.toolbar view get this. The listener sits on the root view
     * but pads the toolbar by the system bar, cutout and keyboard insets on the left, top and
     * right, with a bottom padding of 0.
     */
    private void applyWindowInsets(final View view) {
        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        if (toolbar == null) return;

        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            // Apply the insets paddings to the view.
            androidx.core.graphics.Insets builder = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
            // The insets are returned unconsumed, so the root's descendants still receive them.
            ViewKt.updatePadding(toolbar, builder.left, builder.top, builder.right, 0);
            // Return CONSUMED if you don't want want the window insets to keep passing
            // down to descendant views.
            return insets;
        });
    }

    // Pads the view with the insets on every side except the top.
    public void applyWindowInsetsToContent(final View view) {
        // ViewCompat keeps one insets listener per view, so passing the root view that
        // onViewCreated received replaces the toolbar listener. Top padding stays 0 because the
        // toolbar takes the top inset. For example, insets of left 0, top 24, right 0, bottom 48
        // give this view padding 0, 0, 0, 48.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            // Apply the insets paddings to the view.
            androidx.core.graphics.Insets builder = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
            ViewKt.updatePadding(view, builder.left, 0, builder.right, builder.bottom);
            // Return CONSUMED if you don't want want the window insets to keep passing
            // down to descendant views.
            return insets;
        });
    }

    protected io.branch.referral.Branch.BranchReferralInitListener getBranchReferralInitListener() {
        // With the default null, BranchInitListener keeps every result pending, deliverPending
        // ignores it, and onResume then discards it.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stored so onResume can replay it; the pre-resume hook runs right away, before the
        // fragment is resumed.
        activityResult = new ActivityResult(requestCode, resultCode, data);
        onPreResumeActivityResult(activityResult);
    }

    protected void onBranchInitStarted() {
        // If neither pending field has been set after BRANCH_INIT_WAIT, the listener is fed an
        // empty JSONObject with a null error. onStop cancels this timeout along with all other
        // handler work.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pendingReferringParams == null && pendingError == null) {
                    branchReferralInitListener.onInitFinished(new JSONObject(), null);
                }
            }
        }, BRANCH_INIT_WAIT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The toolbar belongs to the destroyed view, so the reference is dropped.
        toolbar = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that runLater defers again until the next onResume.
        resumed = false;
    }

    /**
     * Called from onResume with the activity result that arrived before it.
     */
    protected void onPostResumeActivityResult(final ActivityResult result) {

    }

    /**
     * Called from onResume with the permissions result that arrived before it.
     */
    protected void onPostResumePermissionsResult(final SelectionState result) {

    }

    /**
     * Override for onActivityResult handling (called before onResume)
     */
    protected void onPreResumeActivityResult(final ActivityResult result) {

    }

    /**
     * Override for onRequestPermissionsResult handling (called before onResume)
     */
    protected void onPreResumePermissionsResult(final SelectionState state) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Kept for onResume like activityResult, after the pre-resume hook has seen it.
        permissionResult = new SelectionState(requestCode, permissions, grantResults);
        onPreResumePermissionsResult(permissionResult);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set before the replays, so runLater calls made from the post-resume hooks post directly
        // instead of being queued.
        resumed = true;

        // Replay order is activity result, permission result, pending referral, then deferred
        // runnables; each is cleared after delivery so it is replayed only once.
        if (activityResult != null) {
            onPostResumeActivityResult(activityResult);
            activityResult = null;
        }

        if (permissionResult != null) {
            onPostResumePermissionsResult(permissionResult);
            permissionResult = null;
        }

        if (pendingReferringParams != null || pendingError != null) {
            // deliverPending ignores the values if the wrapped listener is null or has already
            // delivered, and the fields are cleared either way.
            branchReferralInitListener.deliverPending(pendingReferringParams, pendingError);

            pendingReferringParams = null;
            pendingError = null;
        }

        if (CollectionUtils.isNotEmpty(pendingRunnableList)) {
            // Runnables are posted rather than run, so they execute after onResume returns, in the
            // order runLater received them.
            for (final Runnable runnable : pendingRunnableList) {
                handler.post(runnable);
            }
            pendingRunnableList = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A new BranchInitListener is built on every start, so its delivered flag is false again
        // each time the fragment starts.
        if (shouldInitBranch()) {
            final io.branch.referral.Branch.BranchReferralInitListener targetAction = getBranchReferralInitListener();
            branchReferralInitListener = new BranchInitListener(targetAction);
            onBranchInitStarted();
            // Requires an attached activity, whose launch intent's data URI is what gets opened.
            NavigationHelper.openUri(branchReferralInitListener, getActivity().getIntent().getData(), getActivity());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the Branch timeout and any runnables posted but not yet run; runnables still in
        // pendingRunnableList stay there and are posted on the next onResume.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyWindowInsets(view);
    }

    /**
     * Warning: This should be used with caution, runnables will be delivered to MessageQueue
     * only upon fragment being resumed.
     */
    protected final void runLater(final Runnable runnable) {
        // Example: called from onCreate, the runnable joins pendingRunnableList and is posted at
        // the first onResume; called after onResume, it is posted at once.
        if (resumed) {
            handler.post(runnable);
        } else {
            if (pendingRunnableList == null) {
                pendingRunnableList = new ArrayList<>();
            }
            pendingRunnableList.add(runnable);
        }
    }

    protected void setActionBarTitle(String title) {
        // The host must be an AppCompatActivity, or this cast throws; with a null activity the
        // call does nothing.
        AppCompatActivity AppCompatActivity = (AppCompatActivity) getActivity();
        if (AppCompatActivity != null) {

            androidx.appcompat.app.ActionBar ab = AppCompatActivity.getSupportActionBar();
            if (ab != null) {
                // A null or empty title becomes "", so the title is cleared rather than left
                // unchanged; the text carries the roboto-medium typeface span.
                CharSequence ttl = TextUtils2.withTypefaceSpan(TextUtils.isEmpty(title) ? "" : title, FontUtils.getInstance().getTypeface("roboto-medium"));
                ab.setTitle(ttl);
            } else {
                Timber.e("[ERR] make sure that you setSupportActionBar(toolbar) before calling this method");
            }
        }
    }

    protected void setActionbarSubtitle(String subtitle) {
        AppCompatActivity AppCompatActivity = (AppCompatActivity) getActivity();
        if (AppCompatActivity != null) {

            androidx.appcompat.app.ActionBar ab = AppCompatActivity.getSupportActionBar();
            if (ab != null) {
                // Same as setActionBarTitle, but with the roboto-regular typeface.
                CharSequence sbtl = TextUtils2.withTypefaceSpan(TextUtils.isEmpty(subtitle) ? "" : subtitle, FontUtils.getInstance().getTypeface("roboto-regular"));
                ab.setSubtitle(sbtl);
            } else {
                Timber.e("[ERR] make sure that you setSupportActionBar(toolbar) before calling this method");
            }
        }
    }

    protected void setDisplayHomeAsUpEnabled(boolean enabled) {
        AppCompatActivity AppCompatActivity = (AppCompatActivity) getActivity();
        if (AppCompatActivity != null) {

            androidx.appcompat.app.ActionBar ab = AppCompatActivity.getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(enabled);
            } else {
                Timber.e("[ERR] make sure that you setSupportActionBar(toolbar) before calling this method");
            }
        }
    }

    protected void setDisplayShowTitleEnabled(boolean showTitle) {
        AppCompatActivity AppCompatActivity = (AppCompatActivity) getActivity();
        if (AppCompatActivity != null) {

            androidx.appcompat.app.ActionBar ab = AppCompatActivity.getSupportActionBar();
            if (ab != null) {
                // Unlike the other action bar helpers, this one ignores a missing action bar
                // without logging.
                ab.setDisplayShowTitleEnabled(showTitle);
            }
        }
    }

    protected void setSupportActionBar(Toolbar toolbar) {
        // Also stores the toolbar, so the setToolbar* helpers work after this call.
        this.toolbar = toolbar;
        AppCompatActivity AppCompatActivity = (AppCompatActivity) getActivity();
        if (AppCompatActivity != null) {
            AppCompatActivity.setSupportActionBar(toolbar);
        }
    }

    protected void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    protected void setToolbarDisplayHomeAsUpEnabled(boolean enabled) {
        // Uses AppCompat's standard back arrow drawable as the navigation icon.
        setToolbarDisplayHomeAsUpEnabled(enabled, R.drawable.abc_ic_ab_back_material);
    }

    protected void setToolbarSubtitle(String subtitle) {
        if (toolbar != null) {
            // The subtitle is passed on without the empty check that setActionbarSubtitle applies.
            toolbar.setSubtitle(TextUtils2.withTypefaceSpan(subtitle, FontUtils.getInstance().getTypeface("roboto-regular")));
        } else {
            Timber.e("[ERR] make sure that you call setSupportActionBar(toolbar) or adjustShadow(toolbar) before calling this method");
        }
    }

    protected void setToolbarTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(TextUtils2.withTypefaceSpan(title, FontUtils.getInstance().getTypeface("roboto-medium")));
        } else {
            Timber.e("[ERR] make sure that you call setToolbar(toolbar) or adjustShadow(toolbar) before calling this method");
        }
    }

    protected boolean shouldInitBranch() {
        return false;
    }

    protected void setToolbarDisplayHomeAsUpEnabled(boolean enabled, int iconResId) {
        if (enabled && toolbar != null) {
            toolbar.setNavigationIcon(iconResId);
            // The navigation click calls the activity's onBackPressed, so the toolbar arrow acts
            // like the system back button.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        } else {
            Timber.e("[ERR] make sure that you call setSupportActionBar(toolbar) or adjustShadow(toolbar) before calling this method");
        }
    }

    protected void setDisplayHomeAsUpEnabled(boolean enabled, int iconResId) {

        setDisplayHomeAsUpEnabled(enabled);
        AppCompatActivity AppCompatActivity = (AppCompatActivity) getActivity();
        if (AppCompatActivity != null) {

            androidx.appcompat.app.ActionBar ab = AppCompatActivity.getSupportActionBar();
            if (ab != null) {
                // The indicator icon is set even when enabled is false.
                ab.setHomeAsUpIndicator(iconResId);
            } else {
                Timber.e("[ERR] make sure that you setSupportActionBar(toolbar) before calling this method");
            }
        }
    }

    // Hands the referral result to the listener once; keeps it pending while the fragment is not resumed.
    private class BranchInitListener implements io.branch.referral.Branch.BranchReferralInitListener {

        /**
         * The subclass listener from getBranchReferralInitListener, which may be null.
         */
        private final io.branch.referral.Branch.BranchReferralInitListener listener;
        /**
         * Makes delivery one-shot per wrapper; later results are stored as pending, and
         * deliverPending then ignores them.
         */
        private boolean delivered;

        private BranchInitListener(final io.branch.referral.Branch.BranchReferralInitListener listener) {
            this.listener = listener;
        }

        @Override
        public void onInitFinished(JSONObject referringParams, io.branch.referral.BranchError error) {
            Timber.d(">>>Latest Params:" + io.branch.referral.Branch.getInstance().getLatestReferringParams());
            Timber.d(">>>referringParams:" + referringParams);

            // Checks Fragment.isResumed() rather than the resumed field. A result that cannot be
            // delivered now overwrites any earlier pending one, so only the latest is kept.
            if (listener == null || delivered || !BaseFragment.this.isResumed()) {
                pendingReferringParams = referringParams;
                pendingError = error;

            } else {
                listener.onInitFinished(referringParams, error);
                delivered = true;
            }
        }

        /**
         * Called from onResume with the stored result; once a result has been delivered, it does
         * nothing.
         */
        public void deliverPending(final JSONObject referringParams, final io.branch.referral.BranchError error) {
            if (listener != null && !delivered) {
                listener.onInitFinished(referringParams, error);
                delivered = true;
            }
        }
    }
}
