/*
 * Runs the provider's main screen for MainActivity. onCreate inflates the layout, wires the
 * drawer, the action buttons and toolbar search, handles the launch intent when logged in, and
 * fetches the account through loadMe. loadMe updates Session and, on a not-authenticated error,
 * clears it and opens login. Event bus subscribers react to session, account and saved-query
 * changes. A selected saved query swaps a ThreadsFragment into the content area, keeping each
 * query's fragment state in savedStates by query ID; onSaveState and onCreate carry that map and
 * selectedQueryId across re-creation. Selections made while paused wait in pendingActions until
 * onResume. Selections made while isDrawerOpen() is true wait in pendingQuery until the drawer
 * listener's b callback.
 */
package com.zalrelin.messenger.ui.fragments.provider;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.app.events.DefaultOrganizationChangedEvent;
import com.zalrelin.messenger.app.events.HideShowChromeEvent;
import com.zalrelin.messenger.app.events.MeUpdatedEvent;
import com.zalrelin.messenger.app.events.OpenThreadQueryEvent;
import com.zalrelin.messenger.app.events.RefreshEvent;
import com.zalrelin.messenger.app.events.SavedThreadQuerySelectedEvent;
import com.zalrelin.messenger.app.events.SessionUpdatedEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.communication.network.responses.MePayload;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization;
import com.zalrelin.messenger.communication.network.responses.SavedThreadQuery;
import com.zalrelin.messenger.databinding.ProviderMainActivityBinding;
import com.zalrelin.messenger.threads.ThreadsFragment;
import com.zalrelin.messenger.ui.BaseActivityDelegate;
import com.zalrelin.messenger.ui.MainActivity;
import com.zalrelin.messenger.ui.fragments.ModalProgress;
import com.zalrelin.messenger.ui.fragments.SpruceAnalyticsDialogFragment;
import com.zalrelin.messenger.utils.AnalyticsTracker;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.BusProvider;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.DeepLinkRouter;
import com.zalrelin.messenger.utils.AuthErrors;
import com.zalrelin.messenger.utils.FontUtils;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.TextUtils2;
import app.viewutil.ViewUtils;
import com.zalrelin.messenger.utils.DimensionUtils;

import e.h.n.s;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.zalrelin.messenger.utils.NavigationIntents;
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod;

public class ProviderMainActivityDelegate extends BaseActivityDelegate {

    /**
     * Fragment state per SavedThreadQuery id. showThreadQuery fills it before replacing the
     * content fragment, and onSaveState writes it out as Parcelables in a Bundle.
     */
    private Map<String, Fragment.SavedState> savedStates = new HashMap<>();
    private ProviderMainActivityBinding binding;
    private DrawerLayout drawerLayout;
    /**
     * ID of the query whose ThreadsFragment is showing. While it is empty, onStart posts
     * SelectCurrentEvent so that a query gets chosen.
     */
    private String selectedQueryId;
    private ModalProgress.ModalProgressHelper progress;
    private ValueAnimator drawerAnimator;
    /**
     * True only between onResume and onPause. It decides whether a query selection runs now or is
     * queued.
     */
    private boolean resumed;
    /**
     * Created lazily by deferUntilResumed, and run and reset to null in onResume. Null and empty
     * both mean nothing is queued.
     */
    private List<Runnable> pendingActions;
    /**
     * Query picked while isDrawerOpen() was true. The drawer listener's b callback shows it and
     * then clears it.
     */
    private SavedThreadQuery pendingQuery;

    public ProviderMainActivityDelegate(MainActivity MainActivity) {
        super(MainActivity);
    }

    /**
     * Actions are appended in arrival order, and onResume runs them in that same order.
     */
    private void deferUntilResumed(Runnable action) {
        if (pendingActions == null) pendingActions = new ArrayList<>();
        pendingActions.add(action);
    }

    private void setChromeVisible(boolean visible) {
        // Showing makes the menu VISIBLE before passing 0f. Hiding passes the menu's current
        // height and leaves visibility as it is, so a menu that has not been measured yet gets 0.
        if (visible) {
            DimensionUtils.setVisibilityIfChanged(binding.fabMenu, View.VISIBLE);
            s.c(binding.fabMenu).k(0f);
        } else {
            s.c(binding.fabMenu).k(binding.fabMenu.getHeight());
        }
    }

    /**
     * Built once on first use. Its 1500 ms duration mirrors the play times set by the drawer
     * listener. The update listener uses getAnimatedFraction times 720 rather than the 1f to 0
     * animated value, so that range does not affect the result. For example, a slide offset of 0.5
     * gives play time 750, fraction 0.5, and a value of 360.
     */
    private void ensureDrawerAnimator() {
        if (drawerAnimator == null) {
            drawerAnimator = ValueAnimator.ofFloat(1f, 0).setDuration(1500);
            drawerAnimator.setInterpolator(new LinearInterpolator());
            drawerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override public void onAnimationUpdate(ValueAnimator animation) {
                    s.y0(binding.drawerToggle, animation.getAnimatedFraction() * 720);
                }
            });
        }
    }

    private boolean isFabMenuOpen() {
        // binding is null until onCreate inflates it, and stays null if onCreate returned early
        // because the activity was finishing.
        return binding != null && binding.fabMenu.v();
    }

    private void openSettingsScreen() {
        final Intent intent = IntentFactory.loginIntent(getActivity(), true);
        startActivity(intent);
    }

    private void loadMe(final boolean showSuccessMessage) {
        // The modal progress is shown only when Session has no encryption key. A refresh for an
        // account that already has a key runs without it, and the matching dismiss calls use the
        // same flag.
        final boolean sessionMissing = Session.getEncryptionKey() == null;

        if (sessionMissing) progress.show();

        enqueue(Api.getService().me(), new Callback<MePayload>() {
            @Override public void onFailure(Call<MePayload> call, Throwable t) {
                if (sessionMissing) progress.dismiss();

                // IOException stands for a transport failure and gets the connectivity dialog;
                // anything else gets the server-error dialog. Both dialogs retry with
                // loadMe(true).
                if (t instanceof IOException) {
                    showConnectivityError();
                } else {
                    showServerError();
                }
            }

            @Override public void onResponse(Call<MePayload> call, Response<MePayload> response) {
                // body() can be null on an unsuccessful response. It is read only after the
                // success check or behind the null check below.
                final MePayload payload = response.body();

                if (sessionMissing) progress.dismiss();

                if (ResponseUtils.isResponseSuccessful(response)) {
                    MePayload.Me me = payload.data.me;

                    // The old key is captured before updateAccount overwrites it. TextUtils.equals
                    // treats two nulls as equal, so the change hook does not fire when both keys
                    // are null.
                    final String oldKey = Session.getEncryptionKey();
                    Session.updateAccount(me.account, me.clientEncryptionKey, me.intercomToken);

                    if (!TextUtils.equals(oldKey, me.clientEncryptionKey))
                        onEncryptionKeyChanged(oldKey, me.clientEncryptionKey);

                    // Runs the intent again now that the account is loaded. The "used" extra keeps
                    // an intent already handled in onCreate from acting twice.
                    handleIntent(getIntent());

                    // Only the retry path passes true. It then asks the settings and threads
                    // fragments to refresh.
                    if (showSuccessMessage)
                        BusProvider.post(new RefreshEvent(ProviderSettingsFragment.class.getName(), ThreadsFragment.class.getName()));

                } else if (payload != null && AuthErrors.Companion.hasNotAuthenticatedError(payload.errors)) {
                    // The session is cleared before the login intent starts and this activity
                    // finishes.
                    Session.clear();
                    openSettingsScreen();
                    finish();
                } else {
                    showServerError();
                }
            }
        });
    }

    private void openCompose() {
        final Intent intent = NavigationIntents.INSTANCE.createNewConversationIntent(getActivity(), CreateThreadMethod.SECURE, null, null);
        startActivity(intent);
    }

    @Override protected void onFragmentAttached(Fragment fragment) {
        super.onFragmentAttached(fragment);
        // The shadow comes back whenever a ThreadsFragment is reported attached.
        // updateToolbarTitle hides it just before showThreadQuery brings in a new one.
        if (fragment instanceof ThreadsFragment) {
            if (binding != null) DimensionUtils.setVisibilityIfChanged(binding.toolbarShadow, View.VISIBLE);
        }
    }

    /**
     * Hides the toolbar shadow, sets the subtitle to the organization's name when there is one,
     * and sets the title to the query's title, both in roboto-medium.
     */
    private void updateToolbarTitle(SavedThreadQuery savedThreadQuery) {
        DimensionUtils.setVisibilityIfChanged(binding.toolbarShadow, View.GONE);

        final Organization o = Session.getOrganization();

        if (o != null)
            binding.toolbar.setSubtitle(TextUtils2.withTypefaceSpan(o.name, FontUtils.getInstance().getTypeface("roboto-medium")));

        binding.toolbar.setTitle(TextUtils2.withTypefaceSpan(savedThreadQuery.title, FontUtils.getInstance().getTypeface("roboto-medium")));
    }

    /**
     * Stores the current content fragment's Fragment.SavedState under the old selectedQueryId. It
     * then builds the new ThreadsFragment with the state stored under the new query's id, which is
     * null on a first visit. Switching A to B and back to A therefore restores A's state.
     */
    private void showThreadQuery(final SavedThreadQuery savedThreadQuery) {
        FragmentManager fm = getFragmentManager();

        Fragment previousFragment = fm.X(R.id.content);

        // Save current fragment's state if it exists
        if (previousFragment != null && !TextUtils.isEmpty(selectedQueryId)) {
            Fragment.SavedState savedState = fm.W0(previousFragment);
            savedStates.put(selectedQueryId, savedState);
        }

        Fragment currentFragment = ThreadsFragment.newInstance(Session.getOrganizationId(), savedThreadQuery.id);
        currentFragment.setInitialSavedState(savedStates.get(savedThreadQuery.id));

        FragmentTransaction ft = fm.i();
        ft.s(R.id.content, currentFragment);
        ft.j();

        final Organization o = Session.getOrganization();
        if (o != null)
            binding.toolbar.setSubtitle(TextUtils2.withTypefaceSpan(o.name, FontUtils.getInstance().getTypeface("roboto-medium")));

        binding.toolbar.setTitle(TextUtils2.withTypefaceSpan(savedThreadQuery.title, FontUtils.getInstance().getTypeface("roboto-medium")));

        // Updated only after the old state was saved, so the save above used the previous id.
        selectedQueryId = savedThreadQuery.id;

        // Posting through the toolbar's queue delivers OpenThreadQueryEvent on a later main-thread
        // pass, not during this call.
        binding.toolbar.post(new Runnable() {
            @Override public void run() {
                OpenThreadQueryEvent event = new OpenThreadQueryEvent(savedThreadQuery);
                BusProvider.post(event);
            }
        });
    }

    /**
     * Restores only the toolbar titles after re-creation; the content fragment is not replaced. An
     * empty id, a non-provider organization, no queries, or an id that matches none of them leaves
     * the toolbar unchanged.
     */
    private void restoreSelectedQuery(String selectedQueryId) {
        if (TextUtils.isEmpty(selectedQueryId)) return;

        final Organization organization = Session.getOrganization();

        if (organization instanceof ProviderOrganization) {
            List<SavedThreadQuery> queries = ((ProviderOrganization) organization).savedThreadQueries;

            if (CollectionUtils.isEmpty(queries)) return;

            for (SavedThreadQuery query : queries) {
                if (TextUtils.equals(selectedQueryId, query.id)) {
                    binding.toolbar.setSubtitle(TextUtils2.withTypefaceSpan(organization.name, FontUtils.getInstance().getTypeface("roboto-medium")));
                    binding.toolbar.setTitle(TextUtils2.withTypefaceSpan(query.title, FontUtils.getInstance().getTypeface("roboto-medium")));
                    return;
                }
            }
        }
    }

    private void setupDrawer() {
        // Without a DrawerLayout the toggle gets no click listener and the drawer listener is not
        // attached.
        if (drawerLayout == null) return;

        binding.drawerToggle.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (drawerLayout.B(Gravity.START)) {
                    closeDrawer(true);
                } else {
                    openDrawer(true);
                }
            }
        });
        drawerLayout.L(drawerListener);
        drawerLayout.a(drawerListener);
        drawerLayout.R(R.drawable.drawer_shadow, Gravity.START);
    }

    /**
     * Both error dialogs differ only in their message. Retry dismisses the dialog and calls
     * loadMe(true); Cancel dismisses it and finishes.
     */
    private void showServerError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppAlertDialogTheme);
        builder.j(getString(R.string.error_server));
        builder.o(R.string.retry, new RetryClickListener(true));
        builder.k(R.string.cancel, new CancelClickListener());
        builder.d(false);
        builder.u();
    }

    private void showConnectivityError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppAlertDialogTheme);
        builder.j(getString(R.string.internet_connectivity_error));
        builder.o(R.string.retry, new RetryClickListener(true));
        builder.k(R.string.cancel, new CancelClickListener());
        builder.d(false);
        builder.u();
    }

    private DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override public void onDrawerSlide(View view, float offset) {
            ensureDrawerAnimator();

            // Rotate the toggle along with the slide offset
            drawerAnimator.setCurrentPlayTime((long) (offset * 1500));
        }

        // Resets the toggle to play time 0, stops the settings timing, and then shows any query
        // that was parked while isDrawerOpen() was true.
        @Override public void b(View view) {
            ensureDrawerAnimator();
            AnalyticsTracker.stopTiming(ProviderSettingsFragment.class.getSimpleName());

            drawerAnimator.setCurrentPlayTime(0);

            if (pendingQuery != null) {
                showThreadQuery(pendingQuery);

                pendingQuery = null;
            }
        }

        // Starts screen tracking and timing for the settings fragment, and moves the toggle to the
        // end position at play time 1500.
        @Override public void a(View view) {
            AnalyticsTracker.trackScreen(ProviderSettingsFragment.class.getSimpleName());
            AnalyticsTracker.startTiming(ProviderSettingsFragment.class.getSimpleName());

            ensureDrawerAnimator();

            // Move the animation to the end.
            drawerAnimator.setCurrentPlayTime(1500);

        }

        @Override public void onDrawerStateChanged(int newState) {

        }
    };

    /**
     * Returns true only when it issued the close call. handleBackPress depends on false to fall
     * through to default back handling.
     */
    @Override public boolean closeDrawer(boolean animate) {
        if (drawerLayout != null && drawerLayout.B(Gravity.START)) {
            drawerLayout.d(Gravity.START, animate);
            return true;
        }

        return false;
    }

    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.B(Gravity.START);
    }

    public boolean openDrawer(boolean animate) {
        if (drawerLayout != null && !drawerLayout.B(Gravity.START)) {
            drawerLayout.I(Gravity.START, animate);
            return true;
        }

        return false;
    }

    @Override public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /**
     * Each action button follows its organization flag. The whole menu is shown if any flag is
     * true and hidden if all four are false. A non-provider organization returns early and leaves
     * the previous state.
     */
    private void updateProviderActions() {
        final Organization o = Session.getOrganization();

        if (!(o instanceof ProviderOrganization)) return;

        final ProviderOrganization organization = (ProviderOrganization) o;

        DimensionUtils.setVisibilityIfChanged(binding.fabTeam, organization.allowTeamConversations ? View.VISIBLE : View.GONE);
        DimensionUtils.setVisibilityIfChanged(binding.fabCompose, organization.allowCreateThread ? View.VISIBLE : View.GONE);
        DimensionUtils.setVisibilityIfChanged(binding.fabFax, organization.allowSendingFax ? View.VISIBLE : View.GONE);
        DimensionUtils.setVisibilityIfChanged(binding.fabDialpad, organization.allowDialpad ? View.VISIBLE : View.GONE);

        setChromeVisible(organization.allowTeamConversations || organization.allowCreateThread || organization.allowSendingFax || organization.allowDialpad);
    }

    protected void openNotificationPreferences() {
        startActivity(IntentFactory.notificationSettingsIntent(getActivity()));
    }

    @Override protected void handleIntent(Intent intent) {
        // The "used" extra marks an intent as consumed, so calls from both onCreate and loadMe act
        // on it at most once.
        if (intent == null || intent.getBooleanExtra("used", false))
            return;

        if (!TextUtils.isEmpty(intent.getDataString())) {
            String dataUri = intent.getDataString();
            try {
                final Uri url = Uri.parse(dataUri);
                final DeepLinkRouter deepLinkParser = DeepLinkRouter.of(url);
                // Deep links are opened here only when the router allows them without a session.
                // The intent is marked used either way.
                if (deepLinkParser.isAllowedWithoutSession()) deepLinkParser.open(getActivity());

                intent.putExtra("used", true);
                Timber.d("dataUri: " + url);
            } catch (Exception ex) {
                // If anything in the try throws before putExtra, "used" stays unset and a later
                // handleIntent call retries the same data.
                Timber.e(ex, "couldn't parse");
            }
        } else {
            // With no data URI, the intent is marked used at once. Only the
            // NOTIFICATION_PREFERENCES category leads anywhere, to notification settings.
            intent.putExtra("used", true);
            Set<String> categories = intent.getCategories();
            if (categories != null) {
                for (String category : categories) {
                    if ("android.intent.category.NOTIFICATION_PREFERENCES".equals(category)) {
                        openNotificationPreferences();
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefaultOrganizationChangedEvent(DefaultOrganizationChangedEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideShowChromeEvent(HideShowChromeEvent event) {
        // Events can arrive before onCreate inflates the layout.
        if (binding == null) return;

        setChromeVisible(event.show);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeUpdated(MeUpdatedEvent event) {
        // Finds the current organization inside the updated account and sums its saved queries'
        // unread counts. For example, 0 plus 3 gives 3 and the badge is VISIBLE; a total of 0
        // hides it. A non-provider organization returns without touching the badge.
        final Organization o = BaymaxUtils.findOrganization(Session.getOrganizationId(), event.me.account.getOrganizations());

        if (!(o instanceof ProviderOrganization)) return;

        final List<SavedThreadQuery> queries = ((ProviderOrganization)o).savedThreadQueries;

        if (CollectionUtils.isEmpty(queries)) {
            DimensionUtils.setVisibilityIfChanged(binding.unreadBadge, View.GONE);
            return;
        }

        int unread = 0;
        for (SavedThreadQuery query : queries) unread += query.unread;

        DimensionUtils.setVisibilityIfChanged(binding.unreadBadge, unread > 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSavedThreadQuerySelected(final SavedThreadQuerySelectedEvent event) {
        // A sticky event would be delivered again on the next registration, so it is removed here
        // to act on each selection once.
        BusProvider.removeSticky(event);

        Runnable action = new Runnable() {
            @Override public void run() {
                // The title changes immediately, even when swapping the fragment waits for
                // onResume or for the drawer to close.
                updateToolbarTitle(event.query);

                if (isDrawerOpen()) {
                    pendingQuery = event.query;
                } else {
                    showThreadQuery(event.query);
                }
            }
        };

        if (resumed) {
            action.run();
        } else {
            deferUntilResumed(action);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionUpdatedEvent(SessionUpdatedEvent event) {
        updateProviderActions();
    }

    @Override protected void onCreate(Bundle state) {
        super.onCreate(state);

        // The base onCreate may already be finishing the activity; returning here leaves binding
        // null, which the null checks elsewhere rely on.
        if (isFinishing()) return;

        progress = new ModalProgress.ModalProgressHelper(getActivity());

        binding = ProviderMainActivityBinding.inflate(LayoutInflater.from(getActivity()));
        setContentView(binding.s());

        drawerLayout = binding.drawerLayout;
        // drawerLayout must be assigned before setupDrawer, which returns early when it is null.
        setupDrawer();

        // The intent is handled now only for a logged-in session. loadMe calls handleIntent again
        // once the account arrives.
        if (Session.isLoggedIn()) {
            handleIntent(getIntent());
        }

        loadMe(false);

        // setOutlineProvider exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.fabCompose.setOutlineProvider(null);
            binding.fabTeam.setOutlineProvider(null);
            binding.fabMenu.setOutlineProvider(null);
        }

        binding.fabCompose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                openCompose();
            }
        });

        binding.fabTeam.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                final List<Entity> entities = Session.getOrganization().entities;
                final Organization organization = Session.getOrganization();
                // Session.getOrganization() is read twice, and removeSelf receives the entities
                // list before its size is checked. A size of 0 opens the no-teammate dialog;
                // otherwise the team conversation opens.
                organization.removeSelf(entities);

                if (entities.size() == 0) {
                    new NoTeammateFragment().Z0(getFragmentManager(), "NoTeammateFragment");
                } else {
                    startActivity(IntentFactory.teamConversation(getActivity()));
                }
            }
        });

        binding.fabFax.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                startActivity(NavigationIntents.INSTANCE.createNewConversationIntent(getActivity(), CreateThreadMethod.FAX, null, null));
            }
        });

        binding.fabDialpad.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                startActivity(NavigationIntents.INSTANCE.createDialpadIntent(getActivity(), null, null, null, null, null, false));
            }
        });

        // The overlay starts transparent. In the menu's update listener, b raises its alpha to 200
        // and installs a touch listener that calls fabMenu.m() and consumes every touch; a sets
        // the alpha back to 0 and removes that listener.
        binding.fabOverlay.getBackground().setAlpha(0);
        binding.fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override public void b() {
                binding.fabOverlay.getBackground().setAlpha(200);
                binding.fabOverlay.setOnTouchListener(new View.OnTouchListener() {
                    @Override public boolean onTouch(View v, MotionEvent event) {
                        binding.fabMenu.m();
                        return true;
                    }
                });
            }

            @Override public void a() {
                binding.fabOverlay.getBackground().setAlpha(0);
                binding.fabOverlay.setOnTouchListener(null);
            }
        });

        binding.toolbar.x(R.menu.search_menu_item);

        final MenuItem item = binding.toolbar.getMenu().findItem(R.id.search);
        // Visibility follows the search flag at creation. The click handler checks the flag again
        // and consumes the click either way.
        if (item != null) item.setVisible(BaymaxUtils.isSearchEnabled());

        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.search) {
                    if (!BaymaxUtils.isSearchEnabled()) return true;
                    startActivity(IntentFactory.createSearchIntent(getActivity(), ""));
                    return true;
                }
                return false;
            }
        });

        ViewUtils.animateVisibility(binding.drawerToggle, 100, View.VISIBLE);

        // After re-creation the selected id and toolbar titles are restored and savedStates is
        // rebuilt. Entries that are not Fragment.SavedState are skipped.
        if (state != null) {
            selectedQueryId = state.getString("selectedQueryId");
            restoreSelectedQuery(selectedQueryId);

            Bundle savedStatesBundle = state.getBundle("savedStates");
            if (savedStatesBundle != null) {
                for (String key : savedStatesBundle.keySet()) {
                    Parcelable parcelable = savedStatesBundle.getParcelable(key);
                    if (parcelable instanceof Fragment.SavedState) {
                        savedStates.put(key, (Fragment.SavedState) parcelable);
                    }
                }
            }
        }

        // Posted so that fabMenu has a measured height. Both the height passed here and any hiding
        // done by updateProviderActions read it.
        binding.fabMenu.post(new Runnable() {
            @Override public void run() {
                s.C0(binding.fabMenu, binding.fabMenu.getHeight());

                updateProviderActions();
            }
        });
    }

    @Override public Toolbar getToolbar() {
        return null;
    }

    @Override public void onDestroyed() {
        progress = null;

        super.onDestroyed();
    }

    @Override public void onStart() {
        super.onStart();

        if (isFabMenuOpen()) binding.fabMenu.o();

        // No query has been selected yet, so the drawer fragment is asked to select the current
        // one.
        if (TextUtils.isEmpty(selectedQueryId)) {
            BusProvider.post(new ProviderDrawerFragment.SelectCurrentEvent());
        }
    }

    @Override public void onSaveState(Bundle outState) {
        super.onSaveState(outState);

        // The keys "selectedQueryId" and "savedStates" must match the ones read in onCreate.
        outState.putString("selectedQueryId", selectedQueryId);

        // Save out the states bundles
        Bundle savedStatesBundle = new Bundle();
        for (Map.Entry<String, Fragment.SavedState> entry : savedStates.entrySet()) {
            savedStatesBundle.putParcelable(entry.getKey(), entry.getValue());
        }
        outState.putBundle("savedStates", savedStatesBundle);
    }

    @Override public void onResume() {
        super.onResume();

        resumed = true;

        // Queued actions run in order, then the list is dropped. resumed is already true, so an
        // action cannot queue itself again.
        if (CollectionUtils.isNotEmpty(pendingActions)) {
            for (Runnable r : pendingActions) {
                r.run();
            }

            pendingActions = null;
        }
    }

    @Override public void onPause() {
        super.onPause();

        resumed = false;
    }

    @Override public void handleBackPress() {
        // Back closes the action menu first, then the drawer, and only then falls to the default
        // handling.
        if (isFabMenuOpen()) {
            binding.fabMenu.m();
        } else if (!closeDrawer(true)) {
            super.handleBackPress();
        }
    }

    /**
     * Dismisses the dialog and calls loadMe again. Every shown construction passes true, so a
     * retry triggers the refresh event on success.
     */
    private class RetryClickListener implements DialogInterface.OnClickListener {
        private final boolean showSuccessMessage;

        public RetryClickListener(boolean showSuccessMessage) {
            super();
            this.showSuccessMessage = showSuccessMessage;
        }

        @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            loadMe(showSuccessMessage);
        }
    }

    private class CancelClickListener implements DialogInterface.OnClickListener {
        @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            finish();
        }
    }

    /**
     * Dialog for an organization with no teammates. Its positive button starts the invite-teammate
     * screen, and Cancel has no listener, so it only closes the dialog.
     */
    public static class NoTeammateFragment extends SpruceAnalyticsDialogFragment {
        @Override public Dialog S0(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppAlertDialogTheme);
            builder.r(R.string.invite_teammates);
            builder.i(R.string.invite_teammates_message);
            builder.o(R.string.invite_teammates, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    startActivity(IntentFactory.inviteTeammateIntent(getContext()));
                }
            });
            builder.k(R.string.cancel, null);
            return builder.a();
        }
    }
}
