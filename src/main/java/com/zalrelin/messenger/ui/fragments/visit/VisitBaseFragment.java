/*
 * Base fragment for one visit screen that is hosted inside a VisitFragment parent. onCreate reads
 * the screen id from the arguments. onCreateView inflates a placeholder "not supported" layout
 * whose skip item asks the parent to validate and advance. The getParent* accessors pass on the
 * parent's values and return null under any other parent. While resumed, the fragment is
 * registered on the event bus, so a sticky ErrorEvent becomes a logged crash plus an animated
 * error banner from showError. onResume also rebuilds the toolbar info menu from visitInfo.
 */
package com.zalrelin.messenger.ui.fragments.visit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.responses.Visit;
import com.zalrelin.messenger.ui.fragments.NetworkFragment;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.InfoDialogHelper;

import app.visit.screens.EntryListProvider;
import app.visit.screens.ChangeListener;
import app.visit.screens.Tagged;
import app.visit.screens.Completable;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.questionnaire.InfoPopup;
import app.questionnaire.ValidationResult;

import app.binding.VisitNotSupportedBinding;

import org.greenrobot.eventbus.Subscribe;
import timber.log.Timber;
import app.events.ErrorEvent;

public abstract class VisitBaseFragment extends NetworkFragment implements EntryListProvider, Completable, Tagged, ChangeListener {

    private static final boolean isAtLeastLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    /**
     * Set from outside through setVisitInfo; it takes effect in the toolbar at the next onResume.
     */
    private InfoPopup visitInfo;
    private String screenId;

    /**
     * Does nothing when info or the inherited toolbar is null. Clearing the menu first keeps
     * repeated onResume calls from stacking duplicate items. The listener handles only R.id.info
     * and returns false for any other item.
     */
    private void setupToolbarMenu(final InfoPopup info) {
        if (info != null && this.toolbar != null) {
            this.toolbar.getMenu().clear();
            this.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int itemId = item.getItemId();
                    if (itemId != R.id.info) {
                        return false;
                    }

                    InfoDialogHelper.showInfoDialog(VisitBaseFragment.this.getActivity(), info);
                    return true;
                }
            });
            this.toolbar.inflateMenu(R.menu.visit_info_popup);
        }
    }

    /**
     * Show the error message at the top of the given view.
     * If the view is null or if there is no R.id.error text view
     * then nothing happens.
     * Typically you will want to pass getView() as the view.
     */
    public static void showError(View view, String error) {
        if (view != null) {
            final View errorView = view.findViewById(R.id.error);
            if (errorView instanceof TextView) {
                TextView textView = (TextView) errorView;

                textView.setText(error);
                // A y of 0 is treated as a fresh banner: it is pushed down by its own height and
                // made transparent, so the animation below slides it up while it fades in. From
                // any other y it animates from where it is.
                if (errorView.getY() == 0) {
                    errorView.setTranslationY(errorView.getHeight());
                    errorView.setAlpha(0);
                }

                // setListener(null) drops the INVISIBLE listener of an earlier hide animation;
                // without it, a re-shown banner could be hidden again when that old animation
                // ended.
                errorView.animate()
                        .y(0)
                        .alpha(1)
                        .setInterpolator(new DecelerateInterpolator())
                        .setListener(null);
                errorView.setVisibility(View.VISIBLE);

                // After 1000 ms the banner slides down by its height and fades out, then becomes
                // INVISIBLE, so it still keeps its layout space.
                errorView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        errorView.animate().y(errorView.getHeight())
                                .alpha(0.0f)
                                .setInterpolator(new AccelerateInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        errorView.setVisibility(View.INVISIBLE);
                                    }
                                });
                    }
                }, 1000);
            }
        }
    }

    /**
     * A convenience wrapper for {@link #showError(View, String)} that shows the message
     * of the given validation result.
     */
    public static void showValidationError(View view, ValidationResult validationResult) {
        // validationResult must be non-null because its message is read directly.
        showError(view, validationResult.getMessage());
    }

    protected VisitFragment getVisitFragment() {
        // Logs an IllegalStateException instead of throwing and returns null, so callers must
        // check for null, as the skip click handler does.
        final Object parent = getParentFragment();
        if (parent instanceof VisitFragment) {
            return (VisitFragment) parent;
        } else {
            Timber.e(new IllegalStateException("getParent() is not VisitFragment, its " + parent),
                    "can't cast " + parent + " into VisitFragment");
            return null;
        }
    }

    /**
     * Returns the parent's submission confirmation, or null under any other parent.
     */
    public Visit.SubmissionConfirmation getParentSubmissionConfirmation() {
        return (getParentFragment() instanceof VisitFragment)
                ? ((VisitFragment) getParentFragment()).getSubmissionConfirmation()
                : null;
    }

    /**
     * Returns the parent's thread id, or null under any other parent.
     */
    public String getParentSubmissionKey() {
        return (getParentFragment() instanceof VisitFragment)
                ? ((VisitFragment) getParentFragment()).getThreadId()
                : null;
    }

    /**
     * Returns the parent's visit id, or null under any other parent.
     */
    public String getParentStatusText() {
        return (getParentFragment() instanceof VisitFragment)
                ? ((VisitFragment) getParentFragment()).getVisitId()
                : null;
    }

    /**
     * Returns the parent's visit manager id, or null under any other parent.
     */
    public String getParentTitle() {
        return (getParentFragment() instanceof VisitFragment)
                ? ((VisitFragment) getParentFragment()).getVisitManagerId()
                : null;
    }

    /**
     * Returns the parent's visit name, or null under any other parent.
     */
    public String getParentSubtitle() {
        return (getParentFragment() instanceof VisitFragment)
                ? ((VisitFragment) getParentFragment()).getVisitName()
                : null;
    }

    /**
     * Asks the parent to show its content; has no effect under any other parent.
     */
    protected void advanceParentVisit() {
        if (getParentFragment() instanceof VisitFragment) {
            ((VisitFragment) getParentFragment()).showContent();
        }
    }

    public void reportVisitCrash(Exception e) {
        // Logs with the screen id and then shows a generic server error; when getView() is null,
        // showError does nothing.
        Timber.e(e, "visit crashed screenId: %s", this.screenId);
        showError(getView(), getString(R.string.error_server));
    }

    public void setVisitInfo(InfoPopup visitInfo) {
        this.visitInfo = visitInfo;
    }

    /**
     * Asks the parent to show its loading state; has no effect under any other parent.
     */
    protected void refreshParentVisit() {
        if (getParentFragment() instanceof VisitFragment) {
            ((VisitFragment) getParentFragment()).showLoading();
        }
    }

    @Override
    public List<EntryListProvider.Entry> getEntries() {
        // Returns null, not an empty list, unless a subclass overrides it.
        return null;
    }

    @Override
    public int getTrackingMode() {
        return 1;
    }

    @Override
    public final String getScreenId() {
        return screenId;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        // Read on every creation; the value feeds getScreenId and the crash log.
        this.screenId = InfoDialogHelper.getScreenId(getArguments());

        // The info menu is built directly on the toolbar in setupToolbarMenu, not through
        // options-menu callbacks.
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager attaches the returned root.
        final VisitNotSupportedBinding binding = VisitNotSupportedBinding.inflate(inflater, container, false);
        binding.providerItem.setText(getString(R.string.skip));
        binding.providerItem.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final VisitFragment visitFragment = getVisitFragment();
                if (visitFragment != null) {
                    // Hands this screen to the parent, which validates it and moves on.
                    visitFragment.validateAndAdvance(VisitBaseFragment.this);
                }
            }
        });

        binding.setScreenName(this.getClass().getSimpleName());
        // The support view's root is cast to Toolbar, so the layout must provide a Toolbar there.
        setSupportActionBar((Toolbar) binding.supportView.getRoot());
        setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.not_supported_yet));
        return binding.getRoot();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorEvent event) {
        // The sticky event is removed first so that it is not delivered again when onResume
        // registers once more.
        EventBus.removeStickyEvent(event);
        reportVisitCrash(event.getException());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Sticky errors posted while paused are delivered
        // when the fragment registers again.
        EventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbarMenu(this.visitInfo);
        // The overview and media screens register themselves earlier (onStart, onViewCreated).
        if (!EventBus.isRegistered(this)) EventBus.register(this);
    }

    @Override
    public void onChanged(ValidationResult validationResult) {
        // Only the requirements-error status shows a banner; other statuses are ignored.
        if (validationResult.getStatus() == ValidationResult.ValidateStatus.VALIDATE_REQUIREMENTS_STATUS_ERROR) {
            showValidationError(getView(), validationResult);
        }
    }

    @Override
    public boolean isComplete() {
        // Reports the screen as complete unless a subclass overrides this.
        return true;
    }
}
