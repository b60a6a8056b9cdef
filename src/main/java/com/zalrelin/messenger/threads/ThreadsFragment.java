/*
 * Shows an organization's threads for one saved query in a swipeable, pull-to-refresh list, or a
 * list for search results when built with the search flag. onCacheLoaded shows any cached snapshot
 * and then starts a network load of up to 500 threads, whose result goes to the ThreadsController,
 * while updateThreads puts thread lists into the ThreadsAdapter. Swipe actions first change the
 * row locally behind an undo bar and tell the controller a time 3500 ms ahead. On commit they send
 * one request, followed by a quiet reload. Event bus messages, notification callbacks, reconnects
 * and a delayed top-of-list tracker also trigger reloads or local row edits, and because binding
 * is null outside the view's lifetime, callbacks check it first.
 */
package com.zalrelin.messenger.threads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.common.events.ThreadDeletedEvent;
import com.zalrelin.messenger.common.events.MessageSentEvent;
import com.zalrelin.messenger.common.events.MeUpdatedEvent;
import com.zalrelin.messenger.common.events.HideShowChromeEvent;
import com.zalrelin.messenger.common.events.RefreshEvent;
import app.events.ThreadCreatedEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.CursorSpec;
import com.zalrelin.messenger.communication.network.requests.ArchiveThreadsInput;
import com.zalrelin.messenger.communication.network.requests.MarkThreadsAsReadInput;
import com.zalrelin.messenger.communication.network.requests.ResolvePagesForThreadsInput;
import com.zalrelin.messenger.communication.network.requests.ThreadWatermark;
import com.zalrelin.messenger.communication.network.requests.UpdateStarredForThreadsInput;
import com.zalrelin.messenger.communication.network.responses.AlertBanner;
import com.zalrelin.messenger.communication.network.responses.ArchiveThreadsPayload;
import com.zalrelin.messenger.communication.network.responses.MarkThreadsAsReadPayload;
import com.zalrelin.messenger.communication.network.responses.MePayload;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization;
import com.zalrelin.messenger.communication.network.responses.ResolvePagesForThreadsPayload;
import com.zalrelin.messenger.communication.network.responses.SavedThreadQuery;
import com.zalrelin.messenger.communication.network.responses.SavedThreadsAndSavedThreadQueryPayload;
import com.zalrelin.messenger.communication.network.responses.ThreadAction;
import com.zalrelin.messenger.communication.network.responses.ThreadConnectionEmptyStateType;
import com.zalrelin.messenger.communication.network.responses.ThreadEdge;
import com.zalrelin.messenger.communication.network.responses.UpdateStarredForThreadsPayload;
import com.zalrelin.messenger.databinding.ThreadsFragmentBinding;
import com.zalrelin.messenger.notification.NotificationCenter;
import com.zalrelin.messenger.notification.NotificationObserver;
import com.zalrelin.messenger.ui.fragments.ListFragmentCallbacks;
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment;
import com.zalrelin.messenger.ui.fragments.NetworkFragment;
import com.zalrelin.messenger.ui.helper.ListStateHelper;
import com.zalrelin.messenger.utils.ActivityLauncher;
import com.zalrelin.messenger.utils.BaseCacheModel;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.DeepLinkRouter;
import com.zalrelin.messenger.utils.EndlessScrollListener;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.JsonUtils;
import com.zalrelin.messenger.utils.ResponseUtils;

import f.i.d.l_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lifecycle order matters here: onCreate builds the adapter, controller and refresh helper from
 * the arguments, onViewCreated wires them to the view and registers for events, and onDestroyView
 * undoes the registration and drops the binding, while the adapter and controller outlive the
 * view.
 */
public class ThreadsFragment extends NetworkFragment implements SwipeRefreshLayout.OnRefreshListener, ListFragmentCallbacks, SearchResultsHost {
    /**
     * Set in onCreate before any swipe or load can reach it; toggles and load results go through
     * it.
     */
    private ThreadsController controller;
    private SwipeRefreshLayout swipeRefresh;
    private ThreadsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private VisibleThreadTracker scrollTracker;
    private NotificationObserver notificationHelper;
    /**
     * Starts as an empty instance rather than null so getCacheData can read it before any load;
     * replaced by the deserialized snapshot in onCacheLoaded, and its query is overwritten by each
     * successful load.
     */
    private Cache cache = new Cache();
    private ThreadsFragmentBinding binding;
    private RefreshListener refreshListener;
    /**
     * Comes from the saved_thread_query_id argument and is null in search instances; it is sent
     * with each load and is part of the cache key.
     */
    String savedThreadQueryId;
    private boolean searchMode;
    private ListStateHelper refreshHelper;
    /**
     * Null until a successful load returns a saved query; while null, updateEmptyState does
     * nothing and the toggle switches fall back to GENERIC.
     */
    private ThreadConnectionEmptyStateType emptyState = null;
    /**
     * Scroll position read from the saved state in onViewCreated and held until onCacheLoaded
     * applies and clears it.
     */
    private Parcelable listState;

    /**
     * Supplied by the host through setRefreshListener; in this class it is only called from
     * loadThreads in search mode, which makes no network load of its own.
     */
    public interface RefreshListener {
        void stopRefreshing();
    }

    /**
     * Search instances carry no saved query id and set SEARCH_MODE, which turns off the cache, the
     * network load and the scroll tracker.
     */
    public static ThreadsFragment newSearchInstance(String organizationId) {
        ThreadsFragment fragment = new ThreadsFragment();
        Bundle args = createArguments(organizationId, null);
        args.putBoolean("SEARCH_MODE", true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the fragment weakly so a queued message does not keep a finished fragment alive; it is
     * handed to the NotificationObserver in onCreate.
     */
    private static class RefreshHandler extends Handler {
        private final WeakReference<ThreadsFragment> fragmentRef;

        RefreshHandler(ThreadsFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ThreadsFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Only message code 0 is handled, and it starts a quiet reload without the
                // spinner; other codes, or a fragment that has been collected, are ignored.
                switch(msg.what) {
                    case 0:
                        fragment.loadThreads(false);
                        break;
                }
            }
        }

    }

    /**
     * Takes the same path as pull-to-refresh, so the spinner shows while loading.
     */
    private void reloadThreads() {
        onRefresh();
    }

    /**
     * showRefreshing decides whether this call drives the spinner; reloads after a committed
     * action, an event or a reconnect pass false.
     */
    private void loadThreads(final boolean showRefreshing) {
        // Search mode never fetches here; it only stops the host's indicator and the local one.
        if (searchMode) {
            refreshListener.stopRefreshing();
            binding.swipeRefresh.setRefreshing(false);
            return;
        }

        if (showRefreshing) {
            setRefreshing(true);
        }
        // Captured before sending, so the controller receives the time the load started rather
        // than when the response arrived.
        final long startTime = System.currentTimeMillis();

        // Requests the first 500 threads of the saved query together with the current user.
        trackRequest(Api.getService().savedThreadsAndSavedThreadQuery(savedThreadQueryId, CursorSpec.build().first(500).createCursorSpec()), new Callback<SavedThreadsAndSavedThreadQueryPayload>() {
            @Override
            public void onFailure(Call<SavedThreadsAndSavedThreadQueryPayload> call, Throwable t) {
                // A failed call only clears the spinner this call started; the list keeps its
                // current contents.
                t.printStackTrace();
                if (showRefreshing) {
                    setRefreshing(false);
                }
            }

            @Override
            public void onResponse(Call<SavedThreadsAndSavedThreadQueryPayload> call, Response<SavedThreadsAndSavedThreadQueryPayload> response) {
                // Cleared before the success check, so a failing status also stops the spinner.
                if (showRefreshing) {
                    setRefreshing(false);
                }

                if (ResponseUtils.isSuccess(response)) {
                    // Threads
                    SavedThreadsAndSavedThreadQueryPayload payload = response.body();
                    // Stored even when null, which makes getCacheData return null until a later
                    // load brings a query back.
                    cache.savedThreadQuery = payload.data.savedThreadQuery;

                    SavedThreadQuery savedThreadQuery = payload.data.savedThreadQuery;
                    if (savedThreadQuery != null) {
                        // The empty state picks the placeholder updateEmptyState shows and decides
                        // in which view the swipe toggles remove rows.
                        emptyState =  savedThreadQuery.threads.getEmptyState();
                        adapter.setEmptyState(emptyState);
                        controller.update(savedThreadQuery, startTime);

                        // The end-of-results text is only set when the server reports a further
                        // page; otherwise the adapter keeps what it had.
                        if (savedThreadQuery.threads.pageInfo.hasNextPage) {
                            adapter.setEndOfResultsText(savedThreadQuery.threads.endOfResultsText);
                        }
                    }

                    // The user part of the payload is broadcast on each successful load, including
                    // when the query is null.
                    MePayload.Me me = payload.data.me;
                    EventBus.post(new MeUpdatedEvent(me));
                }
            }
        });
    }

    /**
     * Wraps one thread id in the list the request expects and uses the session's organization;
     * success reloads quietly, failure shows the error.
     */
    private void resolvePages(String threadId) {
        List<String> threadIds = new ArrayList<>();
        threadIds.add(threadId);

        ResolvePagesForThreadsInput input = new ResolvePagesForThreadsInput(Session.getOrganizationId(), threadIds);
        trackRequest(Api.getService().resolvePagesForThreads(input), new Callback<ResolvePagesForThreadsPayload>() {
            @Override
            public void onFailure(Call<ResolvePagesForThreadsPayload> call, Throwable t) {
                BaymaxUtils.showThrowable(ThreadsFragment.this, t);
            }

            @Override
            public void onResponse(Call<ResolvePagesForThreadsPayload> call, Response<ResolvePagesForThreadsPayload> response) {
                if (ResponseUtils.isSuccess(response)) {
                    loadThreads(false);
                } else {
                    BaymaxUtils.showError(ThreadsFragment.this, ResponseUtils.getError(response));
                }
            }
        });
    }

    private void toggleResolved(final int position, final ThreadEdge edge) {
        // 1500 + 1500 + 500 = 3500 ms, longer than the 1500 passed to the undo bar below.
        final long delay = 1500L + 1500L + 500L;
        // Gives the controller the moment 3500 ms from now through holdUpdatesUntil before the row
        // is changed locally.
        controller.holdUpdatesUntil(System.currentTimeMillis() + delay);
        // The count before the swipe is kept so onUndo can restore it exactly; for example 3
        // unresolved pages become 0 on apply and 3 again on undo.
        final int unresolvedCount = edge.getNode().getUnresolvedPageCount();
        final boolean hasUnresolvedPages = unresolvedCount > 0;

        new UndoBar(new UndoBar.Listener() {
            @Override
            public void onUndo() {
                edge.getNode().setUnresolvedPageCount(unresolvedCount);
                if (searchMode) {
                    adapter.notifyItemChanged(position, 1);
                } else {
                    // A null empty state maps to GENERIC because switching on a null enum throws;
                    // only the PAGES view removes rows, and elsewhere the row is redrawn with
                    // payload 1.
                    switch (emptyState != null ? emptyState : ThreadConnectionEmptyStateType.GENERIC) {
                        case PAGES:
                            if (hasUnresolvedPages) {
                                // Reinserts the row at its old position only in the case where
                                // onApply removed it, that is when it had unresolved pages.
                                adapter.insertItem(position, edge);
                            } else {
                                adapter.notifyItemChanged(position, 1);
                            }
                            break;
                        default:
                            adapter.notifyItemChanged(position, 1);
                            break;
                    }
                }
            }

            @Override
            public void onApply() {
                edge.getNode().setUnresolvedPageCount(0);
                if (searchMode) {
                    adapter.notifyItemChanged(position, 1);
                } else {
                    switch (emptyState != null ? emptyState : ThreadConnectionEmptyStateType.GENERIC) {
                        case PAGES:
                            if (hasUnresolvedPages) {
                                // In the PAGES view a thread that just lost its unresolved pages
                                // leaves the list; one that had none stays and is redrawn.
                                adapter.removeItem(position);
                            } else {
                                adapter.notifyItemChanged(position, 1);
                            }
                            break;
                        default:
                            adapter.notifyItemChanged(position, 1);
                            break;
                    }
                }
            }

            @Override
            public void onCommit() {
                // The server call is made only here; its success triggers a reload, so the
                // server's state replaces the local edit.
                resolvePages(edge.getNode().id);
            }
        }).show(binding.recyclerView,
                hasUnresolvedPages ? R.string.resolved : R.string.unresolved,
                hasUnresolvedPages ? R.string.undoing_resolved : R.string.undoing_unresolved,
                1500);
    }

    /**
     * Goes through ListStateHelper, whose overrides in onCreate set the SwipeRefreshLayout only
     * while the view exists.
     */
    private void setRefreshing(boolean refresh) {
        if (refresh) {
            refreshHelper.showLoading();
        } else {
            refreshHelper.hideLoading();
        }
    }

    /**
     * Sends the target starred value for one thread in the session's organization; success reloads
     * quietly, failure shows the error.
     */
    private void updateStarredRequest(boolean isStarred, String threadId) {
        List<String> threadIds = new ArrayList<>();
        threadIds.add(threadId);
        UpdateStarredForThreadsInput input = new UpdateStarredForThreadsInput(Session.getOrganizationId(), threadIds, isStarred);
        trackRequest(Api.getService().updateStarredForThreads(input), new Callback<UpdateStarredForThreadsPayload>() {
            @Override
            public void onFailure(Call<UpdateStarredForThreadsPayload> call, Throwable t) {
                BaymaxUtils.showThrowable(ThreadsFragment.this, t);
            }

            @Override
            public void onResponse(Call<UpdateStarredForThreadsPayload> call, Response<UpdateStarredForThreadsPayload> response) {
                if (ResponseUtils.isSuccess(response)) {
                    loadThreads(false);
                } else {
                    BaymaxUtils.showError(ThreadsFragment.this, ResponseUtils.getError(response));
                }
            }
        });
    }

    /**
     * Follows the same undo pattern as toggleResolved, using payload 2 and the STARRED view, where
     * unstarring removes the row and undo puts it back.
     */
    private void toggleStarred(int position, final ThreadEdge edge) {
        final long delay = 1500L + 1500L + 500L;
        controller.holdUpdatesUntil(System.currentTimeMillis() + delay);

        // The value before the swipe: onApply writes its negation, onUndo writes it back and
        // onCommit sends the negation.
        final boolean isStarred = edge.getNode().getStarred();
        new UndoBar(new UndoBar.Listener() {
            @Override
            public void onUndo() {
                edge.getNode().setStarred(isStarred);
                if (searchMode) {
                    adapter.notifyItemChanged(position, 2);
                } else {
                    switch (emptyState != null ? emptyState : ThreadConnectionEmptyStateType.GENERIC) {
                        case STARRED:
                            if (isStarred) {
                                adapter.insertItem(position, edge);
                            } else {
                                adapter.notifyItemChanged(position, 2);
                            }
                            break;
                        default:
                            adapter.notifyItemChanged(position, 2);
                            break;
                    }
                }
            }

            @Override
            public void onApply() {
                edge.getNode().setStarred(!isStarred);
                if (searchMode) {
                    adapter.notifyItemChanged(position, 2);
                } else {
                    switch (emptyState != null ? emptyState : ThreadConnectionEmptyStateType.GENERIC) {
                        case STARRED:
                            if (isStarred) {
                                adapter.removeItem(position);
                            } else {
                                adapter.notifyItemChanged(position, 2);
                            }
                            break;
                        default:
                            adapter.notifyItemChanged(position, 2);
                            break;
                    }
                }
            }

            @Override
            public void onCommit() {
                updateStarredRequest(!isStarred, edge.getNode().id);
            }
        }).show(binding.recyclerView,
                isStarred ? R.string.unstarred : R.string.starred,
                isStarred ? R.string.undoing_unstarred : R.string.undoing_starred,
                1500);
    }

    /**
     * Only a ProviderOrganization gets a banner, and only its first one; for any other
     * organization the banner's visibility is left unchanged.
     */
    private void updateAlertBanner() {
        Organization currentOrg = Session.getOrganization();
        if (currentOrg instanceof ProviderOrganization) {
            List<AlertBanner> banners = ((ProviderOrganization) currentOrg).alertBanners;
            if (CollectionUtils.isNotEmpty(banners)) {
                final AlertBanner banner = banners.get(0);
                binding.alertBanner.setVisibility(View.VISIBLE);

                // The button is hidden when it has no text, though its text and click handler are
                // still set below.
                if (TextUtils.isEmpty(banner.getButtonText())) {
                    binding.alertBannerButton.setVisibility(View.GONE);
                } else {
                    binding.alertBannerButton.setVisibility(View.VISIBLE);
                }

                binding.alertBannerMessage.setText(banner.getMessage());
                binding.alertBannerButton.setText(banner.getButtonText());
                binding.alertBannerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String buttonURL = banner.getButtonURL();
                        // With no URL the tap does nothing.
                        if (TextUtils.isEmpty(buttonURL)) {
                            return;
                        }

                        Uri uri = Uri.parse(buttonURL);
                        // Links the router can handle open inside the app; any other URL goes to a
                        // browser intent.
                        if (DeepLinkRouter.isRoutable(uri)) {
                            DeepLinkRouter.of(uri).open(getContext());
                        } else {
                            Intent intent = IntentFactory.buildBrowserIntent(uri);
                            ActivityLauncher.start(getContext(), intent);
                        }
                    }
                });

                // Only NORMAL and SEVERE set colors; any other style keeps the colors from an
                // earlier call or the layout.
                switch (banner.getStyle()) {
                    case NORMAL:
                        binding.alertBanner.setBackgroundResource(R.color.c_F3F3F4);
                        binding.alertBannerMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.c_262528));
                        binding.alertBannerButton.setTextColor(ContextCompat.getColor(getContext(), R.color.c_00B2D8));
                        break;
                    case SEVERE:
                        binding.alertBanner.setBackgroundResource(R.color.c_F76943);
                        binding.alertBannerMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        binding.alertBannerButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        break;
                }
            } else {
                binding.alertBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends one thread with its last message timestamp as the watermark, plus the target archived
     * flag.
     */
    private void archiveThreadsRequest(boolean archived, long lastMessageTimestamp, String threadId) {
        List<ThreadWatermark> threads = new ArrayList<>();
        threads.add(new ThreadWatermark(threadId, lastMessageTimestamp));
        ArchiveThreadsInput input = new ArchiveThreadsInput(Session.getOrganizationId(), archived, threads);
        trackRequest(Api.getService().archiveThreads(input), new Callback<ArchiveThreadsPayload>() {
            @Override
            public void onFailure(Call<ArchiveThreadsPayload> call, Throwable t) {
                BaymaxUtils.showThrowable(ThreadsFragment.this, t);
            }

            @Override
            public void onResponse(Call<ArchiveThreadsPayload> call, Response<ArchiveThreadsPayload> response) {
                if (ResponseUtils.isSuccess(response)) {
                    loadThreads(false);
                } else {
                    BaymaxUtils.showError(ThreadsFragment.this, ResponseUtils.getError(response));
                }
            }
        });
    }

    /**
     * Unlike the other toggles, outside the ARCHIVED view the row is removed on apply and
     * reinserted on undo; inside the ARCHIVED view only unarchiving removes it, and redraws use
     * payload 0.
     */
    private void toggleArchived(int position, final ThreadEdge edge) {
        final long delay = 1500L + 1500L + 500L;
        controller.holdUpdatesUntil(System.currentTimeMillis() + delay);
        final boolean isArchived = edge.getNode().getArchived();

        new UndoBar(new UndoBar.Listener() {
            @Override
            public void onUndo() {
                edge.getNode().setArchived(isArchived);
                if (searchMode) {
                    adapter.notifyItemChanged(position, 0);
                } else {
                    switch (emptyState != null ? emptyState : ThreadConnectionEmptyStateType.GENERIC) {
                        case ARCHIVED:
                            if (isArchived) {
                                adapter.insertItem(position, edge);
                            } else {
                                adapter.notifyItemChanged(position, 0);
                            }
                            break;
                        default:
                            adapter.insertItem(position, edge);
                            break;
                    }

                    // Restoring a row into position 0 scrolls to the top so the reinserted row is
                    // in view.
                    if (position == 0) {
                        binding.recyclerView.scrollToPosition(position);
                    }
                }
            }

            @Override
            public void onApply() {
                edge.getNode().setArchived(!isArchived);
                if (searchMode) {
                    adapter.notifyItemChanged(position, 0);
                } else {
                    switch (emptyState != null ? emptyState : ThreadConnectionEmptyStateType.GENERIC) {
                        case ARCHIVED:
                            if (isArchived) {
                                adapter.removeItem(position);
                            } else {
                                adapter.notifyItemChanged(position, 0);
                            }
                            break;
                        default:
                            adapter.removeItem(position);
                            break;
                    }
                }
            }

            @Override
            public void onCommit() {
                archiveThreadsRequest(!isArchived, edge.getNode().getLastMessageTimestamp(), edge.getNode().id);
            }
        }).show(binding.recyclerView,
                isArchived ? R.string.unarchived : R.string.archived,
                isArchived ? R.string.undoing_unarchive : R.string.undoing_archive,
                1500);
    }

    /**
     * Either value may be null; newSearchInstance passes a null query id.
     */
    public static Bundle createArguments(String orgId, String queryId) {
        Bundle args = new Bundle();
        args.putString("organization_id", orgId);
        args.putString("saved_thread_query_id", queryId);
        return args;
    }

    private void markThreadsReadRequest(boolean unread, long lastMessageTimestamp, String threadId) {
        List<ThreadWatermark> threads = new ArrayList<>();
        // The flag decides the watermark: true keeps the timestamp and false sends one less, so
        // 1000 becomes 1000 or 999.
        long markTimestamp = unread ? lastMessageTimestamp : lastMessageTimestamp - 1;
        threads.add(new ThreadWatermark(threadId, markTimestamp));
        MarkThreadsAsReadInput input = new MarkThreadsAsReadInput(Session.getOrganizationId(), unread, threads);
        trackRequest(Api.getService().markThreadsAsRead(input), new Callback<MarkThreadsAsReadPayload>() {
            @Override
            public void onFailure(Call<MarkThreadsAsReadPayload> call, Throwable t) {
                BaymaxUtils.showThrowable(ThreadsFragment.this, t);
            }

            @Override
            public void onResponse(Call<MarkThreadsAsReadPayload> call, Response<MarkThreadsAsReadPayload> response) {
                if (ResponseUtils.isSuccess(response)) {
                    loadThreads(false);
                } else {
                    BaymaxUtils.showError(ThreadsFragment.this, ResponseUtils.getError(response));
                }
            }
        });
    }

    /**
     * No SEARCH_MODE key is written, so onCreate's getBoolean reads false.
     */
    public static ThreadsFragment newInstance(String orgId, String queryId) {
        ThreadsFragment fragment = new ThreadsFragment();
        Bundle args = createArguments(orgId, queryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean hasItems() {
        return adapter.hasItems();
    }

    @Override
    public boolean isScrolling() {
        // Reports false once the view has been destroyed.
        return binding != null && binding.recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
    }

    public void setController(ThreadsController controller) {
        this.controller = controller;
    }

    /**
     * Passes the selected threads and allowed actions to the controller; setController must have
     * run first.
     */
    public void applyThreadActions(List<ThreadEdge> threads, List<ThreadAction> options) {
        controller.applyActions(threads, options);
    }

    @Override
    public void resetSwipes() {
        if (adapter != null) {
            adapter.closeSwipes();
        }
    }

    @Override
    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    protected void onCacheLoadStarted() {
        // The spinner covers the cache read and onCacheLoaded hides it.
        super.onCacheLoadStarted();
        setRefreshing(true);
    }

    @Override
    protected void onCacheLoaded(l_2 cache) {
        super.onCacheLoaded(cache);
        setRefreshing(false);
        if (cache != null) {
            // Replaces the in-memory cache with the deserialized snapshot; the guard below checks
            // each level before the threads are used.
            this.cache = JsonUtils.fromJson(cache, Cache.class);

            if (this.cache != null
                    && this.cache.savedThreadQuery != null
                    && this.cache.savedThreadQuery.threads != null) {
                // The current time is passed as the start time, as for a fresh load.
                controller.update(this.cache.savedThreadQuery, System.currentTimeMillis());
            }
        }

        reloadThreads();

        // Restore our scroll position
        if (listState != null) {
            layoutManager.onRestoreInstanceState(listState);
            listState = null;
        }
    }

    @Override
    protected boolean isCacheEnabled() {
        // Search lists are never cached.
        return !searchMode;
    }

    @Override
    public void updateThreads(List<ThreadEdge> threads, ThreadsFilter filter) {
        adapter.setThreads(threads, filter);
    }

    @Override
    protected String getCacheKey() {
        // One entry per saved query: the id inbox gives ThreadsFragment.cache.inbox, and a null id
        // gives ThreadsFragment.cache.null.
        return "ThreadsFragment.cache." + savedThreadQueryId;
    }

    @Override
    protected l_2 getCacheData() {
        // The adapter's current edges are written into the cached query first, so local swipe
        // edits are saved too; returns null until a load or cache read has provided a query with
        // edges.
        if (cache.savedThreadQuery != null && cache.savedThreadQuery.threads != null && cache.savedThreadQuery.threads.edges != null) {
            cache.savedThreadQuery.threads.edges = adapter.getEdges();
            return JsonUtils.toJson(cache);
        }
        return null;
    }

    @Override
    protected void onReconnected() {
        super.onReconnected();
        // Reloads quietly once the connection is back.
        loadThreads(false);
    }

    @Override
    public void release() {
        if (controller != null) {
            controller.release();
        }
    }

    /**
     * Serialized with JsonUtils under getCacheKey; it holds only the last saved query with its
     * threads.
     */
    private static class Cache extends BaseCacheModel {

        private SavedThreadQuery savedThreadQuery;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBoolean returns false when the key is absent, so only newSearchInstance turns search
        // mode on.
        searchMode = getArguments().getBoolean("SEARCH_MODE");

        // Both callbacks check binding because loading can start or stop before onCreateView or
        // after onDestroyView.
        refreshHelper = new ListStateHelper("Threads", new Handler(Looper.getMainLooper())) {
            @Override
            protected void onShowLoading() {
                if (binding != null) {
                    binding.swipeRefresh.setRefreshing(true);
                }
            }

            @Override
            protected void onHideLoading() {
                if (binding != null) {
                    binding.swipeRefresh.setRefreshing(false);
                }
            }
        };

        savedThreadQueryId = getArguments().getString("saved_thread_query_id");

        // Built before the adapter so the swipe actions wired below can reach it through the
        // toggles.
        setController(new DefaultThreadsController(searchMode, this));

        // Handed to the adapter; when invoked it shows a one-button dialog in the child fragment
        // manager.
        kotlin.jvm.functions.Function0 markUnreadAction = new kotlin.jvm.functions.Function0<Unit>() {
            @Override
            public Unit invoke() {
                MessageDialogFragment.MessageDialogBuilder
                    builder = new MessageDialogFragment.MessageDialogBuilder();
                builder.setMessage(getString(R.string.mark_unread_moved_body));
                builder.setTitle(getString(R.string.mark_unread_moved));
                builder.setPositiveButton(getString(R.string.okay));
                builder.show(getChildFragmentManager(), "Mark Unread Moved");

                return Unit.INSTANCE;
            }
        };
        // Called by the adapter with an action code, a row position and an edge: 0, 1 and 2 run
        // the archive, resolve and star toggles, 3 toggles read state at once without undo, and 4
        // opens the assign screen, while other codes do nothing.
        kotlin.jvm.functions.Function3 actionListener = new kotlin.jvm.functions.Function3<Integer, Integer, ThreadEdge, Unit>() {
            @Override
            public Unit invoke(Integer swipeAction, Integer pos, ThreadEdge edge) {
                String forceDefaultAssignedToId = null;

                // A position of -1 is dropped, since each branch uses the position to address the
                // adapter.
                if (pos == -1) { return Unit.INSTANCE; }

                switch (swipeAction) {
                    case 0:
                        toggleArchived(pos, edge);
                        break;
                    case 1:
                        toggleResolved(pos, edge);
                        break;
                    case 2:
                        toggleStarred(pos, edge);
                        break;
                    case 3:
                        // The request receives the flag as it was before the flip below, and the
                        // row is then redrawn in full with no payload.
                        markThreadsReadRequest(edge.getNode().getUnread(), edge.getNode().getLastMessageTimestamp(), edge.getNode().id);
                        edge.getNode().setUnread(!edge.getNode().getUnread());
                        adapter.notifyItemChanged(pos);
                        break;
                    case 4:
                        // Preselects the current assignee on the assign screen when there is one;
                        // otherwise null is passed.
                        if (edge.getNode().getAssignedToEntity() != null) {
                            forceDefaultAssignedToId = edge.getNode().getAssignedToEntity().id;
                        }

                        startActivity(IntentFactory.threadAssignIntent(
                                getContext(),
                                edge.getNode().id,
                                forceDefaultAssignedToId));
                        break;
                }

                return Unit.INSTANCE;
            }
        };


        adapter = new ThreadsAdapter(searchMode, markUnreadAction, actionListener);
        // The overridden change callbacks recompute the empty state; a full change also rechecks
        // the top thread, and the tracker for that exists only outside search mode.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateEmptyState();
                if (scrollTracker != null) {
                    scrollTracker.checkTopThread();
                }
            }

            @Override
            public void d(int positionStart, int itemCount) {
                super.d(positionStart, itemCount);
                updateEmptyState();
            }

            @Override
            public void f(int positionStart, int itemCount) {
                super.f(positionStart, itemCount);
                updateEmptyState();
            }
        });

        adapter.setMode(com.daimajia.swipe.util.Attributes.Mode.Multiple);

        // Created together with the adapter so it survives view recreation; its state is saved in
        // onSaveInstanceState.
        layoutManager = new LinearLayoutManager(getContext());
        // Notification-driven refreshes arrive as message 0 on RefreshHandler; the observer is
        // added in onResume and removed in onPause.
        notificationHelper = new NotificationObserver(Session.getOrganizationId(), null, new RefreshHandler(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept until onDestroyView; other callbacks read binding and treat null as no view.
        binding = ThreadsFragmentBinding.inflate(inflater, container, false);
        return binding.s();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding makes the guarded callbacks skip view work, and unregistering stops the
        // event handlers from touching the released view.
        binding = null;
        swipeRefresh = null;
        EventBus.unregister(this);
    }

    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    public void onMarkThreadAsReadInput(MarkThreadsAsReadInput input) {
        // Sticky events are removed once handled so the next registration does not replay them;
        // here the read state is applied to the rows locally, with no request or reload.
        EventBus.removeStickyEvent(input);
        if (adapter != null) {
            adapter.applyReadState(input);
        }
    }

    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    public void onMessageSentEvent(MessageSentEvent event) {
        // A sent message reloads the list quietly so the thread's new state shows.
        EventBus.removeStickyEvent(event);
        loadThreads(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scrollTracker !=null) {
            // Drops the pending delayed tracker update while the fragment is paused.
            scrollTracker.cancelPending();
        }

        if (notificationHelper != null) {
            // Notification refreshes only run while the fragment is resumed.
            NotificationCenter.removeObserver(notificationHelper);
        }
    }

    @Subscribe(
            sticky = true
    )
    public void onRefreshEvent(RefreshEvent event) {
        // Only events addressed to this class name are handled, with the spinner; non-consumable
        // ones stay sticky and are handled again at the next registration.
        if (event.isFor(getClass().getName())) {
            loadThreads(true);
            if (event.isConsumable()) {
                EventBus.removeStickyEvent(event);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (notificationHelper != null) {
            NotificationCenter.addObserver(notificationHelper);
        }

        // Recomputed on each resume, so a banner change in the session shows after returning.
        updateAlertBanner();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onViewCreated and applied in onCacheLoaded.
        outState.putParcelable("list_state", layoutManager.onSaveInstanceState());
    }

    @Subscribe(
        sticky = true
    )
    public void onThreadAddedEvent(ThreadCreatedEvent event) {
        // With no thread mode given, greenrobot delivers this on the posting thread; the list then
        // reloads quietly.
        EventBus.removeStickyEvent(event);
        loadThreads(false);
    }

    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    public void onThreadDeletedEvent(ThreadDeletedEvent event) {
        EventBus.removeStickyEvent(event);
        if (adapter != null) {
            // Removes the row by id locally without a reload.
            adapter.removeThread(event.threadId);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setLayoutManager(layoutManager);

        // Add a drawable divider decorator to RV
        DividerItemDecoration decoration =
                new DividerItemDecoration(getContext(), layoutManager.r2());
        // The divider drawable replaces the decoration's default one.
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.threads_list_divider));
        binding.recyclerView.addItemDecoration(decoration);

        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(this);

        // Scrolling posts hide or show events for the surrounding chrome.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onHide() {
                EventBus.post(new HideShowChromeEvent(false));
            }

            @Override
            public void onShow() {
                EventBus.post(new HideShowChromeEvent(true));
            }
        });

        // Close open swipe actions when the rv is touched (scrolled, dragged or tapped);
        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                adapter.b();
                // Returning false lets the RecyclerView still handle the touch for scrolling and
                // taps.
                return false;
            }
        });

        // The chrome starts shown each time the view is created.
        EventBus.post(new HideShowChromeEvent(true));

        // Add scroll tracker
        if (!searchMode) {
            // Search lists get no tracker, so checkTopThread and cancelPending never run for them.
            scrollTracker = new VisibleThreadTracker();
            binding.recyclerView.addOnScrollListener(scrollTracker);
        }

        binding.recyclerView.setAdapter(adapter);
        // Started only after the adapter is attached to the list.
        refreshHelper.start();
        // Registered here and unregistered in onDestroyView, so sticky events posted while the
        // view was gone are delivered now.
        EventBus.register(this);

        if (savedInstanceState != null) {
            // Held rather than applied now; onCacheLoaded applies it after the cached threads are
            // handed over.
            listState = savedInstanceState.getParcelable("list_state");
        }
    }

    @Override
    public void onRefresh() {
        loadThreads(true);
    }

    @Override
    public void applySelectionActions(List<ThreadEdge> threads) {
        // Offers all five actions for any selection; does nothing before the adapter exists.
        if (adapter != null) {
            List<ThreadAction> actions = new ArrayList<>();
            actions.add(ThreadAction.ARCHIVE);
            actions.add(ThreadAction.MARK_READ);
            actions.add(ThreadAction.RESOLVE_PAGE);
            actions.add(ThreadAction.STAR);
            actions.add(ThreadAction.ASSIGN);

            applyThreadActions(threads, actions);
        }
    }

    /**
     * Once the list is at rest, schedules an UpdateSavedThreadRunnable 3 s later for the top row's
     * last message time if it is newer than the recorded one; any scroll movement cancels it.
     */
    class VisibleThreadTracker extends RecyclerView.OnScrollListener {
        private Runnable pendingRunnable;
        /**
         * Starts at -1 so the first check schedules for any timestamp of 0 or more; with 5000
         * recorded, a top row at 5000 is skipped and one at 6000 is scheduled.
         */
        long lastMessageTimestamp = -1;

        private VisibleThreadTracker() {}

        private void scheduleVisibleUpdate(RecyclerView rv, long ts) {
            // Only one update is pending at a time, so a newer check replaces the older one.
            if (pendingRunnable != null) {
                rv.removeCallbacks(pendingRunnable);
            }
            pendingRunnable = new UpdateSavedThreadRunnable(this, ts);
            rv.postDelayed(pendingRunnable, 3000L);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Scroll callbacks can still arrive after the view is gone.
            if (binding == null) {
                return;
            }

            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    checkTopThread();
                    break;
                default:
                    // Any non-idle state cancels the pending update, so only a top row that stays
                    // in place for 3 s is reported.
                    if (pendingRunnable != null) {
                        binding.recyclerView.removeCallbacks(pendingRunnable);
                        pendingRunnable = null;
                    }
                    break;
            }
        }

        public void cancelPending() {
            if (binding == null) { return; }
            binding.recyclerView.removeCallbacks(pendingRunnable);
        }

        public void checkTopThread() {

            int firstPos = layoutManager.V1();
            // NO_POSITION here means there is no row to check.
            if (RecyclerView.NO_POSITION == firstPos) {
                return;
            }

            // The layout position is turned into an adapter position through the view holder,
            // since the two can differ while changes are pending; a holder without an adapter
            // position is skipped.
            RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForLayoutPosition(firstPos);
            if (viewHolder == null) { return; }
            int pos = viewHolder.getAdapterPosition();
            if (RecyclerView.NO_POSITION == pos) {
                return;
            }

            ThreadEdge refreshThreadEdge = adapter.getEdge(pos);
            long updateTimestamp = refreshThreadEdge.getNode().getLastMessageTimestamp();

            if (lastMessageTimestamp >= updateTimestamp) {
                return;
            }

            scheduleVisibleUpdate(binding.recyclerView, updateTimestamp);
        }
    }

    /**
     * Shows the placeholder for the current empty state only when the adapter has no rows; does
     * nothing before the first load sets the empty state or when there is no view.
     */
    protected void updateEmptyState() {
        if (binding == null || emptyState == null) {
            return;
        }

        boolean isEmpty = adapter.getItemCount() == 0;
        if (isEmpty) {
            binding.emptyStateView.setVisibility(View.VISIBLE);
            binding.emptyStateIcon.setImageResource(emptyState.getEmptyStateIcon());
            binding.emptyStateTitle.setText(emptyState.getEmptyStateTitle());
            binding.emptyStateMessage.setText(emptyState.getEmptyStateMessage());
        } else {
            binding.emptyStateView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
