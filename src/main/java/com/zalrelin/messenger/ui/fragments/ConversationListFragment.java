/*
 * Displays one conversation thread as a paged RecyclerView of thread items and handles the actions
 * users take on those items. The thread id comes from the fragment arguments. onCreate builds the
 * adapter, the paging scroll listener and the loading counter, and onViewCreated attaches the item
 * helper to Realm. Either cached data (onCacheLoaded) or a focused-message fetch seeds the list
 * before later pages load. Every page response passes through applyThreadPayload, which adds edges
 * to the helper, advances nextCursor and previousCursor, decides how to scroll and marks the
 * thread read. The isLatestPage and hasLoaded flags hold back paging until the first data has been
 * applied.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.zalrelin.messenger.Application;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.api.mutation.ButtonPressUseCase;
import com.zalrelin.messenger.api.mutation.ResultObserver;
import com.zalrelin.messenger.api.mutation.ThreadInsightsUseCase;
import com.zalrelin.messenger.api.mutation.ThreadRefreshUseCase;
import com.zalrelin.messenger.api.mutation.UseCaseResult;
import com.zalrelin.messenger.api.query.PressButtonMutation;
import com.zalrelin.messenger.api.query.ThreadInsightsQuery;
import com.zalrelin.messenger.api.query.UpdateThreadMutation;
import com.zalrelin.messenger.api.query.mutationInput.ErrorCode;
import com.zalrelin.messenger.api.query.mutationInput.PressButtonInput;
import com.zalrelin.messenger.api.query.mutationInput.ThreadInput;
import com.zalrelin.messenger.bus.events.EntityUpdatedEvent;
import app.events.PlayAudioAttachmentEvent;
import com.zalrelin.messenger.bus.events.RefreshEvent;
import com.zalrelin.messenger.bus.events.ThreadDeletedEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.CursorSpec;
import com.zalrelin.messenger.communication.network.ImageSpec;
import com.zalrelin.messenger.communication.network.requests.DeleteThreadInput;
import com.zalrelin.messenger.communication.network.requests.MarkThreadsAsReadInput;
import com.zalrelin.messenger.communication.network.requests.ResolvePageInput;
import com.zalrelin.messenger.communication.network.requests.SendExistingPatientInviteInput;
import com.zalrelin.messenger.communication.network.requests.ThreadWatermark;
import com.zalrelin.messenger.communication.network.responses.ButtonItem;
import com.zalrelin.messenger.communication.network.responses.ButtonItemState;
import com.zalrelin.messenger.communication.network.responses.DeleteThreadPayload;
import com.zalrelin.messenger.communication.network.responses.Draft;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.communication.network.responses.FocusedMessagePayload;
import com.zalrelin.messenger.communication.network.responses.Image;
import com.zalrelin.messenger.communication.network.responses.LocalMessage;
import com.zalrelin.messenger.communication.network.responses.MarkThreadsAsReadPayload;
import com.zalrelin.messenger.communication.network.responses.Message;
import com.zalrelin.messenger.communication.network.responses.Page;
import com.zalrelin.messenger.communication.network.responses.PageInfo;
import com.zalrelin.messenger.communication.network.responses.PagesPayload;
import com.zalrelin.messenger.communication.network.responses.ResolvePagePayload;
import com.zalrelin.messenger.communication.network.responses.SendExistingPatientInvitePayload;
import com.zalrelin.messenger.communication.network.responses.ThreadItem;
import com.zalrelin.messenger.communication.network.responses.ThreadItemData;
import com.zalrelin.messenger.communication.network.responses.ThreadItemEdge;
import com.zalrelin.messenger.communication.network.responses.ThreadItemPayload;
import com.zalrelin.messenger.communication.network.responses.ThreadPayload;
import com.zalrelin.messenger.composer.ComposerViewModel;
import com.zalrelin.messenger.composer.ThreadViewModel;
import com.zalrelin.messenger.databinding.ConversationEmptyStateBinding;
import com.zalrelin.messenger.databinding.FragmentConversationListBinding;
import com.zalrelin.messenger.di.AppComponent;
import app.error.display.ErrorMapper;
import com.zalrelin.messenger.network.errors.ApiException;
import com.zalrelin.messenger.notification.NotificationCenter;
import com.zalrelin.messenger.notification.NotificationObserver;
import com.zalrelin.messenger.threads.ThreadsFragment;
import com.zalrelin.messenger.ui.PagingScrollListener;
import com.zalrelin.messenger.ui.ProviderProfileActivity;
import com.zalrelin.messenger.ui.RefreshIds;
import com.zalrelin.messenger.ui.ThreadActionListener;
import com.zalrelin.messenger.ui.helper.AttachmentRetryListener;
import app.ui.DialogCallbacks;
import com.zalrelin.messenger.ui.helper.InsightConverter;
import com.zalrelin.messenger.ui.helper.ListStateHelper;
import com.zalrelin.messenger.ui.widgets.SwipeRefreshLayoutFixed;
import com.zalrelin.messenger.utils.BaseCacheModel;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.Event;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.JsonUtils;
import com.zalrelin.messenger.utils.RealmHelper;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.DimensionUtils;

import f.i.d.l_2;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationListFragment extends NetworkFragment implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
    ItemsBottomSheet.OnItemSelectedListener, ThreadActionListener, DialogCallbacks {
  /**
   * Delay in milliseconds between onResume and the refreshThreadDetails call that
   * postRefreshDelayed schedules through refreshRunnable.
   */
  private static final int REFRESH_DELAY = 500;

  /**
   * Each id is taken from the shared RefreshIds counter when the class is initialised, so the two
   * ids differ from each other; requests tagged with defaultRefreshId are counted by
   * loadingIndicator and so show the swipe-refresh spinner.
   */
  public static int defaultRefreshId = ++RefreshIds.counter;

  /**
   * Requests tagged with this id skip the loadingIndicator increment and decrement, so background
   * checks such as onStartLoad run without showing the spinner.
   */
  public static int silentRefreshId = ++RefreshIds.counter;

  /**
   * The last thread stored by applyThreadPayload or restored in onCacheLoaded; deleteThread,
   * markThreadAsRead, the copy-link option and openThreadFromParent read its id.
   */
  private com.zalrelin.messenger.communication.network.responses.Thread thread;
  /**
   * Holds the list's edges, positions, page ids and insights; it is created per thread in
   * onCreate, attached to Realm and the adapter in onViewCreated, and released in onDestroyView.
   */
  private AttachmentRetryListener threadItemHelper;
  private ThreadViewModel threadViewModel;
  private ComposerViewModel composerViewModel;
  private FragmentConversationListBinding binding;
  private ConversationEmptyStateBinding emptyStateBinding;
  /**
   * Cursor of the newest non-local edge seen so far; buildCursorSpec pages forward with
   * after(nextCursor), and createCacheData passes it to the cache.
   */
  private String nextCursor;
  /**
   * Cursor of the oldest non-local edge seen so far; buildCursorSpec pages backward with
   * before(previousCursor).
   */
  private String previousCursor;
  private ThreadRecyclerAdapter adapter;
  private PagingScrollListener scrollListener;
  /**
   * True when the fragment opens without a focus message; while it is true and hasLoaded is false,
   * fetchPage, refresh and onStartLoad do nothing, so the first data comes from onCacheLoaded.
   */
  private boolean isLatestPage = true;
  private RecyclerView.AdapterDataObserver adapterDataObserver;
  private LinearLayoutManager layoutManager;
  private ModalProgress.ModalProgressHelper progressDialog;
  private ButtonPressUseCase primaryEntityLoader;
  private ThreadInsightsUseCase insightsLoader;
  private ThreadRefreshUseCase cacheLoader;
  private ListStateHelper loadingIndicator;

  /**
   * Set to true only in onCacheLoaded; updateEmptyState also waits for it, so the empty view is
   * not shown before any data has been applied.
   */
  private boolean hasLoaded = false;

  private ImageSpec imageSpec;

  /**
   * Text shown in the empty view, supplied by the composer view model's empty-message observer in
   * onActivityCreated.
   */
  private CharSequence emptyMessage;
  private String threadId;
  /**
   * Message the fragment was opened on, or null when focusing was turned off; it is fixed in
   * onCreate and switches the jump-to-recent and message-sent behaviour.
   */
  private String focusMessageId;
  /**
   * Id of the last cached edge, set in onCacheLoaded and consumed by the next forward page in
   * applyThreadPayload to choose an item to highlight.
   */
  private String pendingFocusId;
  /**
   * Item that applyThreadPayload scrolls to the centre after each payload; a touch on the list or
   * hideJumpToRecent clears it, so later pages stop pulling the list back.
   */
  private String focusedItemId;

  private NotificationObserver threadNotification;

  /**
   * True while jumpToBottom's programmatic scroll runs, so ScrollTracker does not report it as a
   * user scroll; ScrollTracker clears it when scrolling goes idle.
   */
  private boolean autoScrolling;

  /**
   * Posted on the fragment's view by postRefreshDelayed and removed in onDestroyView, so the
   * thread refresh does not fire once the view is gone.
   */
  private Runnable refreshRunnable = new Runnable() {
    @Override
    public void run() {
      refreshThreadDetails();
    }
  };

  /**
   * Returns null for a null event, otherwise whatever getContentIfNotHandled yields; the observers
   * in onActivityCreated treat a null result as nothing to do.
   */
  private static <T> T getEventValue(Event<T> event) {
    if (event == null) {
      return null;
    }
    return event.getContentIfNotHandled();
  }

  /**
   * Always asks for the given message to be focused; use newInstanceWithFocus with false to open
   * at the latest messages while still passing an id.
   */
  public static ConversationListFragment newInstance(String threadId, String messageId) {
    return newInstanceWithFocus(threadId, messageId, true);
  }

  /**
   * With shouldFocus false, onCreate ignores the message id, so focusMessageId stays null and the
   * fragment runs in latest-page mode.
   */
  public static ConversationListFragment newInstanceWithFocus(String threadId, String messageId, boolean shouldFocus) {
    ConversationListFragment fragment = new ConversationListFragment();
    Bundle args = new Bundle();
    args.putString("thread_id", threadId);
    args.putString("message_id", messageId);
    args.putBoolean("focusMessage", shouldFocus);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * On a non-success response it shows the error and hands the same message to
   * resolveCallback.onError as an Exception, letting the caller undo its optimistic changes;
   * transport failures reach onError with the throwable.
   */
  private void resolvePage2(ResolvePageInput requestInput, ResolveCallback resolveCallback) {
    retrofit2.Call<ResolvePagePayload> call = Api.getService().resolvePage(requestInput);
    trackRequest(call, new retrofit2.Callback<ResolvePagePayload>() {
      @Override
      public void onResponse(retrofit2.Call<ResolvePagePayload> call,
          retrofit2.Response<ResolvePagePayload> response) {
        if (ResponseUtils.isResponseSuccessful(response)) {
          resolveCallback.onSuccess();
        } else {
          String message = ResponseUtils.getErrorMessage(response);
          BaymaxUtils.showError(ConversationListFragment.this, message);
          resolveCallback.onError(new Exception(message));
        }
      }

      @Override
      public void onFailure(retrofit2.Call<ResolvePagePayload> call, Throwable t) {
        BaymaxUtils.showThrowable(ConversationListFragment.this, t);
        resolveCallback.onError(t);
      }
    });
  }

  /**
   * The ButtonPressUseCase is built lazily from the app component's client and schedulers, reused
   * for later presses and disposed in onDestroyView.
   */
  private void pressButton(PressButtonInput input, ResolveCallback callback) {
    if (primaryEntityLoader == null) {
      AppComponent appComponent = Application.getInstance().getComponent();
      primaryEntityLoader = new ButtonPressUseCase(appComponent.apolloClient(), appComponent.ioScheduler(),
          appComponent.mainScheduler());
    }
    primaryEntityLoader.execute(new ResultObserver<UseCaseResult<PressButtonMutation.Data>>() {
      @Override
      public void onNext(UseCaseResult<PressButtonMutation.Data> response) {
        // callback.onSuccess runs once for each result the use case emits.
        super.onNext(response);
        callback.onSuccess();
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        // The user-facing text is produced by ErrorMapper from the throwable before the callback
        // gets to roll back.
        BaymaxUtils.showError(ConversationListFragment.this,
            ErrorMapper.getErrorMessage(ConversationListFragment.this.getContext(), e));
        callback.onError(e);
      }
    }, input);
  }

  /**
   * Returns early before onCreate has built the helper; otherwise it reloads page details and
   * insights for the items currently held.
   */
  private void refreshSidePanels() {
    if (threadItemHelper == null) {
      return;
    }
    loadPagesInfo();
    loadInsightData();
  }

  /**
   * Requests details only for the page ids the helper currently reports; with no ids no call is
   * made.
   */
  private void loadPagesInfo() {
    final List<String> pageIds = threadItemHelper.getPageIds();
    if (CollectionUtils.isEmpty(pageIds)) {
      return;
    }
    retrofit2.Call<PagesPayload> pagesCall = Api.getService().pages(pageIds);
    trackRequest(pagesCall, new retrofit2.Callback<PagesPayload>() {
      @Override
      public void onResponse(retrofit2.Call<PagesPayload> call,
          retrofit2.Response<PagesPayload> response) {
        if (ResponseUtils.isResponseSuccessful(response)) {
          PagesPayload pagesPayload = response.body();
          List<Page> pages = pagesPayload.data.pages;
          threadItemHelper.updatePages(pages);
        }
      }

      // Failures are ignored, so the pages already held in the helper stay as they are.
      @Override
      public void onFailure(retrofit2.Call<PagesPayload> call, Throwable t) {
      }
    });
  }

  /**
   * Queries insights for the helper's local identifiers within the current organisation and
   * thread; it returns without querying when there are no identifiers or no organisation id.
   */
  private void loadInsightData() {
    final List<String> localIdentifiers =
        threadItemHelper.getLocalIdentifiers();
    if (CollectionUtils.isEmpty(localIdentifiers)) {
      return;
    }
    if (insightsLoader == null) {
      AppComponent appComponent = Application.getInstance().getComponent();
      insightsLoader = new ThreadInsightsUseCase(appComponent.apolloClient(), appComponent.ioScheduler(),
          appComponent.mainScheduler());
    }
    final String orgId = Session.getOrganizationId();
    if (orgId == null) {
      return;
    }

    ThreadInsightsQuery.Builder builder =
        ThreadInsightsQuery.builder();
    builder.ids(localIdentifiers);
    builder.organizationId(orgId);
    builder.threadId(this.threadId);
    ThreadInsightsQuery query = builder.build();

    insightsLoader.execute(new ResultObserver<UseCaseResult<ThreadInsightsQuery.Data>>() {
      @Override
      public void onNext(UseCaseResult<ThreadInsightsQuery.Data> response) {
        super.onNext(response);
        ThreadInsightsQuery.Data data = response.getData();
        // A null or empty insight list leaves the helper's existing insights untouched.
        if (data != null && CollectionUtils.isNotEmpty(data.getInsights())) {
          threadItemHelper.setInsights(InsightConverter.convert(data.getInsights()));
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
      }
    }, query.variables());
  }

  /**
   * Works only when the parent is a ThreadFragment; it reopens this thread with a null message id,
   * that is, without a focus message.
   */
  private void openThreadFromParent() {
    if (getParentFragment() instanceof ThreadFragment) {
      ((ThreadFragment) getParentFragment()).openThread(thread.id, null);
    }
  }

  /**
   * Returns false, leaving focus unchanged, when the view is not ready, the thread differs, the
   * message id is empty, the item is not in the helper yet or there is no context; it returns true
   * once scrolling has started.
   */
  public boolean scrollToMessage(final String threadId, final String messageId) {
    if (adapter == null || binding == null) {
      return false;
    }
    if (!TextUtils.equals(this.threadId, threadId) || TextUtils.isEmpty(messageId)) {
      return false;
    }
    final int targetPosition = threadItemHelper.getPosition(messageId);
    if (targetPosition == -1) {
      return false;
    }
    final Context context = getContext();
    if (context == null) {
      return false;
    }
    // The old focused row is looked up before the new id is set, so both rows can be rebound and
    // the old one loses its highlight.
    String lastFocusItemId = adapter.getFocusedItemId();
    int lastFocusedPosition = -1;
    if (!TextUtils.isEmpty(lastFocusItemId)) {
      lastFocusedPosition = threadItemHelper.getPosition(lastFocusItemId);
    }
    adapter.setFocusedItemId(messageId);
    focusedItemId = messageId;
    if (lastFocusedPosition != -1) {
      adapter.notifyItemChanged(lastFocusedPosition);
    }
    adapter.notifyItemChanged(targetPosition);

    // CenterSmoothScroller brings the target row to the middle of the list rather than to an edge.
    RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(context);
    smoothScroller.setTargetPosition(targetPosition);
    layoutManager.startSmoothScroll(smoothScroller);

    return true;
  }

  /**
   * Builds the list around a focused message: the before items are added as an older page, the
   * focused item as a single edge whose cursor is its own id, then the after items as a newer
   * page.
   */
  private void insertFocusedItem(ThreadItem item, com.zalrelin.messenger.communication.network.responses.Thread before,
      com.zalrelin.messenger.communication.network.responses.Thread after) {
    if (item == null) {
      return;
    }
    // The banner and empty state are updated even when the helper is not ready and the items are
    // skipped.
    updateInvitationBanner();
    updateEmptyState();
    if (!threadItemHelper.isReady()) {
      return;
    }
    List<ThreadItemEdge> edgeList = new ArrayList<>();
    if (before != null && before.getItems() != null && CollectionUtils.isNotEmpty(before.getItems().edges)) {
      applyThreadPayload(before, false, true);
    }
    ThreadItemEdge itemEdge = new ThreadItemEdge();
    itemEdge.cursor = item.id;
    itemEdge.node = item;
    edgeList.add(itemEdge);
    threadItemHelper.addEdges(edgeList);
    if (after != null && after.getItems() != null && CollectionUtils.isNotEmpty(after.getItems().edges)) {
      applyThreadPayload(after, true, false);
    }
    updateCursors(true, true, edgeList);
  }

  /**
   * Asks for the message together with up to five items before it and five after it, and marks
   * both paging directions as loading while the request runs.
   */
  private void fetchFocusedMessage(final String messageId, String threadId, final int refreshCounter) {
    if (refreshCounter != silentRefreshId) {
      loadingIndicator.increment();
    }
    setLoadingState(true, true, true);

    retrofit2.Call<FocusedMessagePayload> call = Api.getService()
        .focusedMessage(messageId, threadId, CursorSpec.build().last(5).before(messageId).createCursorSpec(), CursorSpec.build().first(5).after(messageId).createCursorSpec(), getImageSpec());
    trackRequest(call, new retrofit2.Callback<FocusedMessagePayload>() {
      @Override
      public void onResponse(retrofit2.Call<FocusedMessagePayload> call,
          retrofit2.Response<FocusedMessagePayload> response) {
        if (refreshCounter != silentRefreshId) {
          loadingIndicator.decrement();
        }
        setLoadingState(true, true, false);

        if (ResponseUtils.isResponseSuccessful(response)) {
          FocusedMessagePayload payload = response.body();
          ThreadItem threadItem = payload.data.focusedMessage;
          if (threadItem == null) {
            return;
          }
          // Focus is recorded before insertFocusedItem so the inserted row is drawn highlighted;
          // the paging scroll listener is added only after the list is anchored, then loadPages
          // fills in around it.
          focusedItemId = messageId;
          adapter.setFocusedItemId(messageId);
          insertFocusedItem(threadItem, payload.data.before, payload.data.after);
          binding.recyclerView.addOnScrollListener(scrollListener);
          loadPages(refreshCounter);
        } else {
          // Error type 2 is set on non-network failures and type 1 on IOException; the dialog is
          // shown only when the response carries a dialog message, and its request id 500 makes
          // onDialogResult close the activity.
          setLoadingError(true, true, true, 2);
          String message = ResponseUtils.getDialogErrorMessage(response);
          if (!TextUtils.isEmpty(message)) {
            onLoadError();
            BaymaxUtils.showErrorDialog(ConversationListFragment.this, message, createDialogArguments(500));
          }
        }
      }

      @Override
      public void onFailure(retrofit2.Call<FocusedMessagePayload> call, Throwable t) {
        if (refreshCounter != silentRefreshId) {
          loadingIndicator.decrement();
        }
        setLoadingState(true, true, false);
        setLoadingError(true, true, true, t instanceof IOException ? 1 : 2);
      }
    });
  }

  /**
   * Matches the listener name that createDialogArguments stores, so results from this fragment's
   * dialogs are routed back to it.
   */
  @Override
  public boolean isDialogTagged(String name) {
    return TextUtils.equals(name, ConversationListFragment.class.getName());
  }

  @Override
  protected void cancelLoading() {
    super.cancelLoading();
    loadingIndicator.increment();
  }

  /**
   * The empty view lives in a ViewStub that is inflated only the first time the list is found
   * empty; while the list has items and the stub was never inflated, nothing happens.
   */
  protected void updateEmptyState() {
    if (binding == null || adapter == null || !hasLoaded) {
      return;
    }
    boolean empty = adapter.getItemCount() == 0;
    if (!empty && emptyStateBinding == null) {
      return;
    }
    if (emptyStateBinding != null) {
      if (empty) {
        emptyStateBinding.messageText.setText(emptyMessage);
        DimensionUtils.setVisibilityIfChanged(emptyStateBinding.emptyView, View.VISIBLE);
      } else {
        DimensionUtils.setVisibilityIfChanged(emptyStateBinding.emptyView, View.GONE);
      }
    } else {
      if (empty) {
        // The inflate listener stores the new binding and calls this method again, so the message
        // text and visibility are applied to the freshly inflated view.
        binding.emptyStateStub.setOnInflateListener(new ViewStub.OnInflateListener() {
          @Override
          public void onInflate(ViewStub viewStub, View view) {
            emptyStateBinding = DataBindingUtil.a(view);
            updateEmptyState();
          }
        });
        ViewStub stub = binding.emptyStateStub.getViewStub();
        if (stub != null) {
          stub.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * Restores the thread from the cache JSON when it parses, keeping the current thread otherwise;
   * parse errors are logged and ignored.
   */
  @Override
  protected void onCacheLoaded(l_2 dataJson) {
    loadingIndicator.decrement();

    try {
      if (dataJson != null) {
        ConversationListCache
            cacheModel = JsonUtils.fromJson(dataJson, ConversationListCache.class);
        if (cacheModel != null && cacheModel.thread != null) {
          this.thread = cacheModel.thread;
        }
      }
    } catch (Exception e) {
      timber.log.Timber.e(e, ">>>");
    }

    // The cached thread is applied in both directions, which also sets both cursors from its edges
    // before fresh pages are requested.
    applyThreadPayload(thread, true, true);
    binding.recyclerView.addOnScrollListener(scrollListener);
    // The id of the last cached edge becomes pendingFocusId, so the next forward page that adds
    // items picks a highlight near where the cached list ended.
    ThreadItemEdge
        pendingAnchorEdge = threadItemHelper.getLastEdge();
    pendingFocusId = pendingAnchorEdge == null ? null : pendingAnchorEdge.node.id;
    // hasLoaded opens the paging gate before loadPages runs, so its fetchPage calls are not
    // dropped.
    hasLoaded = true;

    refreshSidePanels();
    loadPages(defaultRefreshId);
  }

  /**
   * A fragment opened on a focus message reports false, since its first data comes from
   * fetchFocusedMessage instead.
   */
  @Override
  protected boolean shouldLoadFirstPage() {
    return isLatestPage;
  }

  @Override
  protected void onDataCleared() {
    super.onDataCleared();
  }

  /**
   * One cache entry per thread; with no thread id it returns null.
   */
  @Override
  protected String getCacheKey() {
    if (threadId == null) {
      return null;
    }
    return "MessagesFragment.cache." + threadId;
  }

  /**
   * Serialises the current thread together with the edges the helper returns for nextCursor, using
   * the format onCacheLoaded reads back.
   */
  @Override
  protected l_2 createCacheData() {
    return JsonUtils.toJsonTree(ConversationListCache.create(nextCursor, thread, threadItemHelper));
  }

  /**
   * In latest-page mode nothing happens until the first data is in; afterwards it runs a silent
   * check for newer items.
   */
  @Override
  protected void onStartLoad() {
    if (isLatestPage && !hasLoaded) {
      return;
    }
    super.onStartLoad();
    loadNewerPage(silentRefreshId);
  }

  /**
   * Handles the option ids offered by the bottom sheets built in onItemLongClick and
   * onLocalMessageClick; data is the return-args bundle those sheets were given.
   */
  @Override
  public void onItemSelected(ItemsBottomSheet.Item item, Bundle data) {
    switch (item.id) {
      case 4:
        // The clip carries the copied text plus an intent holding the message id.
        Intent originalIntent = new Intent();
        originalIntent.putExtra("ID", data.getString("ID"));
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = new ClipData("Message", new String[]{"text/plain"}, new ClipData.Item(data.getString
            ("COPY"), originalIntent, null));
        clipboard.setPrimaryClip(clipData);
        Snackbar.make(binding.getRoot(), R.string.message_copied_clipboard, Snackbar.LENGTH_SHORT).P();
        break;
      case 5:
        startActivity(IntentFactory.messageDetails(getContext(), data.getString("ID")));
        break;
      case 6:
        String messageId = data.getString("ID");
        startActivity(IntentFactory.saveMessage(getContext(), Session.getOrganizationId(), messageId, threadId));
        break;
      case 7:
        ClipboardManager clipboardManager =
            (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        String messageIdForLink = data.getString("ID");

        // Builds an https link on the deeplink domain of the form org/organisation
        // id/thread/thread id/message/message id.
        ClipData clipDataForLink = ClipData.newPlainText("SPRUCE_THREAD__MESSAGE_LINK",
            Uri.parse("https://" + Application.getStringRes(R.string.deeplink_domain)).buildUpon()
                .appendPath("org").appendPath(Session.getOrganizationId()).appendPath("thread").appendPath(thread.id)
                .appendPath("message").appendPath(messageIdForLink).toString());
        clipboardManager.setPrimaryClip(clipDataForLink);
        Snackbar.make(binding.getRoot(), R.string.message_link_copied_clipboard, Snackbar.LENGTH_SHORT).P();
        break;
      // Option 100 (retry) sends the item's node id to the composer view model's retry channel.
      case 100: {
        String uuid = data.getString("ID");
        composerViewModel.getRetry().k(new Event<>(uuid));
        break;
      }
      // Option 101 (delete) finds the Draft whose id equals the item's uuid inside a Realm
      // transaction, removes its edge from the list and deletes it; if no draft matches, nothing
      // changes.
      case 101: {
        final String uuid = data.getString("UUID");
        RealmHelper.executeTransaction(new Realm.Transaction() {
          @Override
          public void execute(Realm realm) {
            RealmQuery<Draft>
                queryBuilder = realm.where(Draft.class);
            queryBuilder.e("id", uuid);
            Draft draft = (Draft) queryBuilder.k();
            if (draft != null) {
              threadItemHelper.removeEdge(draft.getEdge());
              draft.deleteFromRealm();
            }
          }
        });
        break;
      }
      default:
    }
  }

  @Override
  public void onDialogDismissed(int id, Bundle data) {
  }

  /**
   * Both observers are tied to the view lifecycle, so they stop with the view and are added again
   * for a new one.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // A sent draft id leads to showMessageSentSnackbar, which scrolls or offers navigation
    // depending on the focus mode.
    composerViewModel.getMessageSent().observe(getViewLifecycleOwner(), new Observer<Event<String>>() {
      @Override
      public void onChanged(Event<String> item) {
        String draftId = getEventValue(item);
        if (draftId == null) {
          return;
        }
        showMessageSentSnackbar(draftId);
      }
    });

    composerViewModel.getEmptyMessage().observe(getViewLifecycleOwner(), new Observer<Event<CharSequence>>() {
      @Override
      public void onChanged(Event<CharSequence> event) {
        CharSequence message = getEventValue(event);
        if (message == null) {
          return;
        }
        emptyMessage = message;
        updateEmptyState();
      }
    });
  }

  /**
   * The thread id is read here because onCreate and the view-model keys depend on it; both view
   * models are scoped to the activity and keyed by thread id, so other fragments in the activity
   * that use the same keys share them.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    threadId = getArguments().getString("thread_id");

    progressDialog = new ModalProgress.ModalProgressHelper(getActivity());

    threadViewModel =
        ViewModelProviders.of(getActivity()).get(ThreadViewModel.Companion.key(threadId),
            ThreadViewModel.class);
    composerViewModel = ViewModelProviders.of(getActivity()).get(ComposerViewModel.Companion.key(threadId),
        ComposerViewModel.class);
  }

  /**
   * Reads the focus settings and builds the adapter, paging listener, data observer, loading
   * counter and notification observer that the rest of the fragment relies on.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    // For example, message_id "m1" with focusMessage false gives a null focusMessageId, so
    // isLatestPage is true.
    focusMessageId = args.getBoolean("focusMessage") ? args.getString("message_id") : null;
    isLatestPage = TextUtils.isEmpty(focusMessageId);

    threadItemHelper = new AttachmentRetryListener(threadId);

    final String organizationId = Session.getOrganizationId();

    adapter = new ThreadRecyclerAdapter(getContext(), new ThreadRecyclerAdapter.ItemListener() {
      @Override
      public void onAvatarClick(int position, ThreadItemEdge item) {
        // A missing avatar passes a null URL to the profile screen.
        Image avatar = item.node.actor.avatar;
        ProviderProfileActivity.start(getActivity(), item.node.actor.id, avatar != null ? avatar.url : null);
      }

      @Override
      public void onItemLongClick(final int position, final ThreadItemEdge item) {
        ArrayList<ItemsBottomSheet.Item> optionList = new ArrayList<>();

        optionList.add(new ItemsBottomSheet.Item(4, ConversationListFragment.this.getString(R.string.copy_message),
            R.drawable.icon_copymessage));

        optionList.add(new ItemsBottomSheet.Item(7,
            ConversationListFragment.this.getString(R.string.copy_message_link), R.drawable.ic_insert_link));

        optionList.add(new ItemsBottomSheet.Item(5,
            ConversationListFragment.this.getString(R.string.view_message_details), R.drawable.icon_messagedetails));
        if (Session.canSaveMessages()) {
          optionList.add(new ItemsBottomSheet.Item(6,
              ConversationListFragment.this.getString(R.string.save_message), R.drawable.icon_savedmessages));
        }

        Bundle optionMap = new Bundle();
        optionMap.putString("ID", item.node.id);

        StringBuilder buffer = new StringBuilder();
        item.toCopyString(buffer);
        optionMap.putString("COPY", buffer.toString());

        ItemsBottomSheet.Builder dialogBuilder = new ItemsBottomSheet.Builder();
        dialogBuilder.setType(1);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setItems(optionList);
        dialogBuilder.setReturnArgs(optionMap);

        dialogBuilder.show(getChildFragmentManager(), "chooseMessageLongPressOptions");
      }

      @Override
      public void onLocalMessageClick(int position, ThreadItemEdge item) {
        if (item == null || item.node == null) {
          return;
        }
        ThreadItemData data = item.node.data;
        if (!(data instanceof LocalMessage)) {
          return;
        }
        LocalMessage localMessage = (LocalMessage) data;
        if (localMessage.isError() && !localMessage.isRetrying()) {
          ArrayList<ItemsBottomSheet.Item> optionList = new ArrayList<>();

          optionList.add(new ItemsBottomSheet.Item(100, ConversationListFragment.this.getString(R.string.retry), 0));

          optionList.add(new ItemsBottomSheet.Item(101, ConversationListFragment.this.getString(R.string.delete), 0));

          Bundle optionMap = new Bundle();
          optionMap.putString("ID", item.node.id);
          optionMap.putString("UUID", item.node.uuid);
          optionMap.putString("itemEdge", JsonUtils.toJson(item));

          ItemsBottomSheet.Builder dialogBuilder = new ItemsBottomSheet.Builder();
          dialogBuilder.setType(1);
          dialogBuilder.setItems(optionList);
          dialogBuilder.setCancelable(true);
          dialogBuilder.setReturnArgs(optionMap);

          dialogBuilder.show(getChildFragmentManager(), "chooseLocalMessageClickOptions");
        } else {
          ArrayList<ItemsBottomSheet.Item> optionList = new ArrayList<>();

          optionList.add(new ItemsBottomSheet.Item(101, ConversationListFragment.this.getString(R.string.delete), 0));

          Bundle optionMap = new Bundle();
          optionMap.putString("ID", item.node.id);
          optionMap.putString("UUID", item.node.uuid);
          optionMap.putString("itemEdge", JsonUtils.toJson(item));

          ItemsBottomSheet.Builder dialogBuilder = new ItemsBottomSheet.Builder();
          dialogBuilder.setType(1);
          dialogBuilder.setItems(optionList);
          dialogBuilder.setCancelable(true);
          dialogBuilder.setReturnArgs(optionMap);

          dialogBuilder.show(getChildFragmentManager(), "chooseLocalMessageClickOptions");
        }
      }

      @Override
      public void onResolvePagesClick(int adapterPosition, ThreadItemEdge entry) {
        if (entry == null || entry.node == null || !(entry.node.data instanceof Message)) {
          return;
        }
        final boolean resolve = BaymaxUtils.shouldResolvePages(entry.node);
        List<Page> pages = ((Message) entry.node.data).pages;
        final List<Page> finalPages = pages;
        List<String> pageIds = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(pages)) {
          for (Page p : pages) {
            p.resolved = resolve;
            p.resolvedBy = Session.getCurrentEntity();
            pageIds.add(p.id);
          }
        }

        adapter.notifyItemChanged(adapterPosition);

        ResolvePageInput requestInput = new ResolvePageInput(organizationId, pageIds, resolve);
        resolvePage2(requestInput, new ResolveCallback() {
          @Override
          public void onSuccess() {
            EventBus.post(new RefreshEvent(ThreadsFragment.class.getName()));
          }

          @Override
          public void onError(Throwable t) {
            if (CollectionUtils.isNotEmpty(finalPages)) {
              for (Page p : finalPages) {
                p.resolved = !resolve;
              }
              adapter.notifyItemChanged(adapterPosition);
            }
          }
        });
      }

      @Override
      public void onButtonPressNotAllowed(int pos, final ThreadItemEdge itemEdge, ButtonItem button, int errorResId,
          boolean showInviteOption) {
        String message = getString(errorResId);
        MessageDialogFragment.MessageDialogBuilder builder = new MessageDialogFragment.MessageDialogBuilder();
        builder.setTitle(message);
        builder.setPositiveText(getString(R.string.okay));
        builder.show3(getChildFragmentManager(), "MessageDialogFragment_button_press_not_allowed");
        if (showInviteOption) {
          loadInsightData();
        }
      }

      @Override
      public void onButtonPress(int pos, final ThreadItemEdge itemEdge, final ButtonItem pressedButton) {
        final List<ButtonItem> originalButtons = new ArrayList<>();
        if (itemEdge.node.data instanceof Message) {
          final List<ButtonItem> buttons = ((Message) itemEdge.node.data).buttonItems;
          final List<ButtonItem> newButtons = new ArrayList<>();
          for (ButtonItem button : buttons) {
            if (TextUtils.equals(button.getId(), pressedButton.getId())) {
              newButtons.add(button.copy(button.getId(), button.getEventID(), button.getButtonID(), button.getAllowPress(), button.getText(), ButtonItemState.SELECTED, button.getDraftId()));
            } else {
              newButtons.add(button.copy(button.getId(), button.getEventID(), button.getButtonID(), button.getAllowPress(), button.getText(), ButtonItemState.NORMAL, button.getDraftId()));
            }
            originalButtons.add(button.copy(button.getId(), button.getEventID(), button.getButtonID(), button.getAllowPress(), button.getText(), button.getState(), button.getDraftId()));
          }

          buttons.clear();
          buttons.addAll(newButtons);
        }

        threadItemHelper.updateItem(itemEdge.node);

        PressButtonInput.Builder inputBuilder = PressButtonInput.builder();
        inputBuilder.buttonItemId(pressedButton.getId());
        inputBuilder.entityId(Session.getCurrentEntityId());
        PressButtonInput input = inputBuilder.build();

        pressButton(input, new ResolveCallback() {
          @Override
          public void onSuccess() {
            // On success the item is fetched again so the rows show the server's button states,
            // and the thread list is told to refresh.
            fetchThreadItem(itemEdge.node.id);
            EventBus.post(new RefreshEvent(ThreadsFragment.class.getName()));
          }

          @Override
          public void onError(Throwable t) {
            ThreadItemData threadItemData = itemEdge.node.data;
            if (threadItemData instanceof Message) {
              List<ButtonItem> buttons = ((Message) threadItemData).buttonItems;
              if (CollectionUtils.isNotEmpty(buttons)) {
                buttons.clear();
                buttons.addAll(originalButtons);
                threadItemHelper.updateItem(itemEdge.node);
              }
            }
            // A BUTTON_ALREADY_PRESSED error reloads insights; any exception thrown by the
            // error-code cast is only logged.
            try {
              if (t instanceof ApiException
                  && (ErrorCode) ((ApiException) t).getCode() == ErrorCode.BUTTON_ALREADY_PRESSED) {
                loadInsightData();
              }
            } catch (Exception exception) {
              timber.log.Timber.d(exception);
            }
          }
        });
      }
    });

    layoutManager = new LinearLayoutManager(getContext());
    layoutManager.H2(true);

    // When the helper reports state 0, both directions load together as one fresh page; otherwise
    // direction 1 loads newer items after nextCursor and direction 0 older items before
    // previousCursor.
    scrollListener = new PagingScrollListener(layoutManager) {
      @Override
      public void onLoadMore(int direction, int refreshCounter) {
        if (threadItemHelper.getState() == 0) {
          fetchPage(true, true, refreshCounter);
        } else if (direction == 1) {
          fetchPage(true, false, refreshCounter);
        } else {
          fetchPage(false, true, refreshCounter);
        }
      }
    };

    // Each of these change notifications reruns updateEmptyState, keeping the empty view in step
    // with the adapter.
    adapterDataObserver = new RecyclerView.AdapterDataObserver() {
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

      @Override
      public void onChanged() {
        super.onChanged();
        updateEmptyState();
      }
    };
    adapter.registerAdapterDataObserver(adapterDataObserver);

    // Counts outstanding non-silent requests and drives the swipe-refresh spinner through onBusy
    // and onIdle; the binding checks cover callbacks that arrive while there is no view.
    loadingIndicator = new ListStateHelper("Conversation", new Handler(Looper.getMainLooper())) {
      @Override
      protected void onIdle() {
        super.onIdle();
        if (binding != null) {
          binding.swipeRefresh.setRefreshing(false);
        }
      }

      @Override
      protected void onBusy() {
        super.onBusy();
        if (binding != null) {
          binding.swipeRefresh.setRefreshing(true);
        }
      }
    };

    // Observer for this organisation and thread; its FragmentHandler turns message 0 into refresh.
    // It is registered in onResume and removed in onPause.
    threadNotification = new NotificationObserver(
        organizationId, threadId, new FragmentHandler(this));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentConversationListBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  /**
   * Undoes what the view set up: the delayed refresh, the three use cases, the adapter observer,
   * the helper's attachment and the EventBus registration made in onViewCreated.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();

    View v = getView();
    if (v != null) {
      v.removeCallbacks(refreshRunnable);
    }

    if (primaryEntityLoader != null) {
      primaryEntityLoader.dispose();
    }

    if (cacheLoader != null) {
      cacheLoader.dispose();
    }

    if (insightsLoader != null) {
      insightsLoader.dispose();
    }

    adapter.unregisterAdapterDataObserver(adapterDataObserver);
    threadItemHelper.release();

    EventBus.unregister(this);
  }

  @Override
  public void onDetach() {
    // The progress helper was created in onAttach with the activity, so it is dropped when the
    // fragment detaches.
    progressDialog = null;
    super.onDetach();
  }

  // EventBus handlers
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPlayAudioAttachment(PlayAudioAttachmentEvent m) {
    // The handled flag stops a second subscriber from starting the same clip.
    if (m.handled) {
      return;
    }
    // Any running headless player under the same tag is removed and a new one added in a single
    // transaction, so at most one player fragment remains.
    FragmentManager fm = getChildFragmentManager();
    Fragment mediaPlayer = fm.Y(MediaPlayerHeadlessFragment.TAG);
    FragmentTransaction fragmentTransaction = getChildFragmentManager().i();
    if (mediaPlayer != null) {
      fragmentTransaction.r(mediaPlayer);
    }
    mediaPlayer = MediaPlayerHeadlessFragment
        .newInstance(m.uri, m.duration, m.id, m.seekTo, m.speakerOn);
    fragmentTransaction.add(mediaPlayer, MediaPlayerHeadlessFragment.TAG);
    fragmentTransaction.j();
    m.handled = true;
  }

  /**
   * Takes sticky refresh events addressed to this class and consumes them; an event whose extras
   * name another thread is ignored, while one without extras reloads regardless of thread.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onRefreshEvent(RefreshEvent m) {
    final String name = ConversationListFragment.class.getName();
    if (m.isFor(name)) {
      m.consume(name);
      Bundle extras = m.extras;
      if (extras != null) {
        String threadId = extras.getString("thread_id");
        if (!TextUtils.equals(threadId, this.threadId)) {
          return;
        }
      }

      loadPages(defaultRefreshId);
    }
  }

  /**
   * Updates the thread's primary entity, which drives the invitation banner, then reloads pages.
   */
  @Subscribe(priority = 60, sticky = true)
  public void onPrimaryEntityUpdatedEvent(EntityUpdatedEvent event) {
    if (thread != null) {
      thread.setPrimaryEntity(event.entity);
    }
    loadPages(defaultRefreshId);
  }

  @Override
  public void onPause() {
    super.onPause();
    if (threadNotification != null) {
      NotificationCenter.removeObserver(threadNotification);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Clears this thread's notifications and registers the observer while the screen is visible,
    // checks for newer items and schedules the delayed thread-details refresh.
    NotificationCenter.clear(threadId);
    if (threadNotification != null) {
      NotificationCenter.addObserver(threadNotification);
    }

    loadNewerPage(defaultRefreshId);
    postRefreshDelayed(REFRESH_DELAY);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final RecyclerView recyclerView = binding.recyclerView;
    recyclerView.setLayoutManager(layoutManager);
    ThreadItemDecoration decor = adapter.getItemDecoration();
    decor.setDivider(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.simple_list_divider));
    recyclerView.addItemDecoration(decor);

    Realm realm = RealmHelper.getRealm();
    // Without a Realm the activity is finished and none of the list wiring below runs.
    if (realm == null) {
      getActivity().finish();
      return;
    }
    threadItemHelper.attach(getContext(), realm, adapter, this);
    recyclerView.setAdapter(adapter);
    // Any touch clears focusedItemId, so later payloads stop scrolling back to the focused item;
    // returning false lets the list handle the touch as usual.
    recyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        focusedItemId = null;
        return false;
      }
    });

    updateEmptyState();

    binding.swipeRefresh.setOnRefreshListener(this);

    recyclerView.addOnScrollListener(new ScrollTracker());
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // When scrolling settles, the jump-to-recent button is hidden if the user reached the end.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          hideJumpToRecentIfAtEnd();
        }
      }
    });

    EventBus.register(this);

    // A parent that supplies refresh offsets positions the spinner; a null config leaves it
    // unchanged.
    if (getParentFragment() instanceof RefreshOffsetProvider) {
      RefreshOffsetProvider.Offsets config = ((RefreshOffsetProvider) getParentFragment())
          .getRefreshOffsets();
      if (config != null) {
        setRefreshOffsets(config.scale, config.start, config.end);
      }
    }

    // A focus message starts its own fetch; without one the first data arrives through
    // onCacheLoaded.
    if (!TextUtils.isEmpty(focusMessageId)) {
      fetchFocusedMessage(focusMessageId, threadId, defaultRefreshId);
    }

    loadingIndicator.init();
  }

  /**
   * Same logic as loadPages with the default id, but it does nothing in latest-page mode until the
   * first data has loaded.
   */
  @Override
  public void refresh() {
    if (isLatestPage && !hasLoaded) {
      return;
    }
    if (threadItemHelper.getState() == 0) {
      fetchPage(true, true, defaultRefreshId);
    } else {
      loadNewerPage(defaultRefreshId);
      loadOlderPage(defaultRefreshId);
    }
  }

  /**
   * Code 500 comes from the load-error dialogs; patients are sent to the main activity after this
   * one finishes, other users just leave the screen.
   */
  @Override
  public void onDialogResult(int code, Bundle data) {
    if (code == 500) {
      if (Session.isPatient()) {
        getActivity().finish();
        startActivity(IntentFactory.mainActivityIntent(this.getContext()));
      } else {
        getActivity().finish();
      }
    }
  }

  @Override
  public void deleteThread() {
    // isLatestPage is cleared before the request, so shouldLoadFirstPage returns false from here
    // on.
    isLatestPage = false;
    DeleteThreadInput deleteThread = new DeleteThreadInput(thread.id);
    retrofit2.Call<DeleteThreadPayload> call = Api.getService().deleteThread(deleteThread);
    trackRequest(call, new retrofit2.Callback<DeleteThreadPayload>() {
      @Override
      public void onResponse(retrofit2.Call<DeleteThreadPayload> call,
          retrofit2.Response<DeleteThreadPayload> response) {
        // On success the cached data is cleared, the shared view model is flagged as deleted and a
        // ThreadDeletedEvent is posted before the activity finishes.
        if (ResponseUtils.isResponseSuccessful(response)) {
          onDataCleared();
          threadViewModel.getDeleted().k(Boolean.TRUE);
          EventBus.post(new ThreadDeletedEvent(thread.id));
          getActivity().finish();
        } else {
          BaymaxUtils.showError(ConversationListFragment.this, ResponseUtils.getErrorMessage(response));
        }
      }

      @Override
      public void onFailure(retrofit2.Call<DeleteThreadPayload> call, Throwable t) {
        BaymaxUtils.showThrowable(ConversationListFragment.this, t);
      }
    });
  }

  /**
   * Delegates to refresh.
   */
  @Override
  public void q() {
    refresh();
  }

  /**
   * The banner is shown only for non-patient users when the thread's primary entity has a pending
   * invite and no account; in every other case it is hidden.
   */
  private void updateInvitationBanner() {
    if (thread == null || Session.isPatient()) {
      DimensionUtils.setVisibilityIfChanged(binding.invitationBanner, View.GONE);
      return;
    }

    if (Session.isPatient()) {
      DimensionUtils.setVisibilityIfChanged(binding.invitationBanner, View.GONE);
      return;
    }

    Entity primaryEntity = thread.getPrimaryEntity();
    if (primaryEntity == null || primaryEntity.invitationBanner == null) {
      DimensionUtils.setVisibilityIfChanged(binding.invitationBanner, View.GONE);
      return;
    }

    if (primaryEntity.invitationBanner.hasPendingInvite && !primaryEntity.hasAccount) {
      // The click listener is set only when setVisibilityIfChanged returns true; it reads the
      // thread's primary entity at click time.
      if (DimensionUtils.setVisibilityIfChanged(binding.invitationBanner, View.VISIBLE)) {
        binding.resendInvite.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            resendInvite(thread.getPrimaryEntity());
          }
        });
      }
      binding.resendInvite.setText(R.string.resend_invite);
    } else {
      DimensionUtils.setVisibilityIfChanged(binding.invitationBanner, View.GONE);
    }
  }

  /**
   * The progress dialog opened here is dismissed on both the response and failure paths.
   */
  private void resendInvite(Entity primaryEntity) {
    progressDialog.show(false);
    SendExistingPatientInviteInput requestBody = new SendExistingPatientInviteInput(primaryEntity.id,
        Session.getOrganizationId(), null, null);
    retrofit2.Call<SendExistingPatientInvitePayload> call =
        Api.getService().sendExistingPatientInvite(requestBody);
    trackRequest(call,
        new retrofit2.Callback<SendExistingPatientInvitePayload>() {
          @Override
          public void onResponse(retrofit2.Call<SendExistingPatientInvitePayload> call,
              retrofit2.Response<SendExistingPatientInvitePayload> response) {
            progressDialog.dismiss();
            if (ResponseUtils.isResponseSuccessful(response)) {
              Snackbar.make(binding.getRoot(), getString(R.string.invite_sent),
                  Snackbar.LENGTH_SHORT)
                  .P();
            } else {
              BaymaxUtils.showError(ConversationListFragment.this, ResponseUtils.getErrorMessage(response));
            }
          }

          @Override
          public void onFailure(retrofit2.Call<SendExistingPatientInvitePayload> call, Throwable t) {
            progressDialog.dismiss();
            BaymaxUtils.showThrowable(ConversationListFragment.this, t);
          }
        });
  }

  /**
   * Resets the older direction's has-more and error flags before asking the listener to check, so
   * an earlier end of list or error does not block this load.
   */
  private void loadOlderPage(final int refreshCounter) {
    scrollListener.setHasMore(true, 0);
    scrollListener.setError(false, 0, 0);

    scrollListener.checkLoadMore(binding.recyclerView, 0, refreshCounter);
  }

  /**
   * Same as loadOlderPage for direction 1, the newer side.
   */
  private void loadNewerPage(int refreshCounter) {
    scrollListener.setHasMore(true, 1);
    scrollListener.setError(false, 0, 1);

    scrollListener.checkLoadMore(binding.recyclerView, 1, refreshCounter);
  }

  /**
   * With helper state 0 one combined page is fetched; otherwise the newer and older sides are each
   * checked.
   */
  private void loadPages(int refreshCounter) {
    if (threadItemHelper.getState() == 0) {
      fetchPage(true, true, refreshCounter);
    } else {
      loadNewerPage(refreshCounter);
      loadOlderPage(refreshCounter);
    }
  }

  /**
   * Direction 1 is the newer side (loadNext) and direction 0 the older side (loadPrevious); the
   * three setters below use the same mapping.
   */
  private void setHasMorePages(boolean loadNext, boolean loadPrevious, boolean hasMore) {
    if (loadNext) {
      scrollListener.setHasMore(hasMore, 1);
    }
    if (loadPrevious) {
      scrollListener.setHasMore(hasMore, 0);
    }
  }

  private void setLoadingState(boolean loadNext, boolean loadPrevious, boolean isLoading) {
    if (loadNext) {
      scrollListener.setLoading(isLoading, 1);
    }
    if (loadPrevious) {
      scrollListener.setLoading(isLoading, 0);
    }
  }

  private void setLoadingError(boolean loadNext, boolean loadPrevious, boolean isError, int errorType) {
    if (loadNext) {
      scrollListener.setError(isError, errorType, 1);
    }
    if (loadPrevious) {
      scrollListener.setError(isError, errorType, 0);
    }
  }

  /**
   * Fetches one page of items in the requested directions and applies the result; failures mark
   * those directions with an error so the scroll listener can show it.
   */
  private void fetchPage(final boolean loadNext, final boolean loadPreviews, final int refreshCounter) {
    // Before the first load in latest-page mode the request is dropped, but the loading flags are
    // cleared so the listener can try again later.
    if (isLatestPage && !hasLoaded) {
      if (loadNext) {
        scrollListener.setLoading(false, 1);
      }
      if (loadPreviews) {
        scrollListener.setLoading(false, 0);
      }
      return;
    }
    timber.log.Timber.d("ConversationListFragmentfetchPage() called with: nextPage = [" + loadNext + "], previousPage = [" +
        loadPreviews + "]");

    final CursorSpec.CursorSpecBuilder cursorBuilder = buildCursorSpec(loadNext, loadPreviews);
    // A null builder means neither direction was asked for, so no request is made and no counter
    // is touched.
    if (cursorBuilder == null) {
      return;
    }

    if (refreshCounter != silentRefreshId) {
      loadingIndicator.increment();
    }

    setLoadingState(loadNext, loadPreviews, true);

    retrofit2.Call<ThreadPayload> call =
        Api.getService().thread(threadId, cursorBuilder.createCursorSpec(), getImageSpec());
    trackRequest(call, new retrofit2.Callback<ThreadPayload>() {
      @Override
      public void onResponse(retrofit2.Call<ThreadPayload> call,
          retrofit2.Response<ThreadPayload> response) {
        if (refreshCounter != silentRefreshId) {
          loadingIndicator.decrement();
        } else {
          timber.log.Timber.d("RefreshCounter_C not decrementing");
        }

        setLoadingState(loadNext, loadPreviews, false);

        if (ResponseUtils.isResponseSuccessful(response)) {
          ThreadPayload threadPayload = response.body();
          com.zalrelin.messenger.communication.network.responses.Thread t = threadPayload.data.thread;
          // A missing thread leaves the list unchanged; the loading flags were already cleared
          // above.
          if (t == null) {
            return;
          }
          applyThreadPayload(t, loadNext, loadPreviews);

          PageInfo pageInfo = t.getItems().pageInfo;
          updatePageState(loadNext, loadPreviews, pageInfo);
        } else {
          // Non-success responses get error type 2 and, when a dialog message exists, the same
          // closing dialog as fetchFocusedMessage; transport failures get type 1 for IOException
          // and 2 otherwise.
          setLoadingError(loadNext, loadPreviews, true, 2);
          String message = ResponseUtils.getDialogErrorMessage(response);
          if (!TextUtils.isEmpty(message)) {
            onLoadError();
            BaymaxUtils.showErrorDialog(ConversationListFragment.this, message, createDialogArguments(500));
          }
        }
      }

      @Override
      public void onFailure(retrofit2.Call<ThreadPayload> call, Throwable t) {
        t.printStackTrace();

        if (refreshCounter != silentRefreshId) {
          loadingIndicator.decrement();
        }
        setLoadingState(loadNext, loadPreviews, false);
        setLoadingError(loadNext, loadPreviews, true, t instanceof IOException ? 1 : 2);
      }
    });
  }

  /**
   * Both directions request the last ten items with no cursor; one direction pages ten items from
   * the matching cursor. For example, loadNext alone with nextCursor "c9" asks for the first 10
   * after "c9"; neither direction returns null.
   */
  private CursorSpec.CursorSpecBuilder buildCursorSpec(boolean loadNext, boolean loadPrevious) {
    CursorSpec.CursorSpecBuilder cursorBuilder = null;
    if (loadNext && loadPrevious) {
      cursorBuilder = CursorSpec.build().last(10);
    } else if (loadNext) {
      cursorBuilder = CursorSpec.build().first(10).after(nextCursor);
    } else if (loadPrevious) {
      cursorBuilder = CursorSpec.build().last(10).before(previousCursor);
    }
    return cursorBuilder;
  }

  /**
   * Refreshes a single item in the helper; a response with no body and any failure are ignored.
   */
  private void fetchThreadItem(String threadItemId) {
    retrofit2.Call<ThreadItemPayload> threadItemCall =
        Api.getService().threadItem(threadItemId, getImageSpec());
    threadItemCall.enqueue(new retrofit2.Callback<ThreadItemPayload>() {
      @Override
      public void onResponse(retrofit2.Call<ThreadItemPayload> call,
          retrofit2.Response<ThreadItemPayload> response) {
        ThreadItemPayload payload = response.body();
        if (payload != null) {
          threadItemHelper.updateItem(payload.data.node);
        }
      }

      @Override
      public void onFailure(retrofit2.Call<ThreadItemPayload> call, Throwable t) {
      }
    });
  }

  /**
   * A missing pageInfo marks the requested directions as having no more pages. For example,
   * loadNext only with hasNextPage false stops forward paging and leaves the older side untouched.
   */
  private void updatePageState(boolean loadNext, boolean loadPrevious, PageInfo pageInfo) {
    if (pageInfo == null) {
      setHasMorePages(loadNext, false, false);
      setHasMorePages(false, loadPrevious, false);
    } else {
      setHasMorePages(loadNext, false, pageInfo.hasNextPage);
      setHasMorePages(false, loadPrevious, pageInfo.hasPreviousPage);
    }
  }

  /**
   * Stores the thread, scheduled-message count and banner state, and always publishes the thread
   * to the view model; edges are processed only when the helper is ready and the payload has
   * items.
   */
  private void applyThreadPayload(com.zalrelin.messenger.communication.network.responses.Thread t, boolean fetchedNext,
      boolean fetchedPrevious) {
    if (t == null) {
      return;
    }
    this.thread = t;
    threadItemHelper.setScheduledMessageCount(CollectionUtils.size(t.getScheduledMessages()));

    updateInvitationBanner();

    updateEmptyState();

    if (threadItemHelper.isReady() && CollectionUtils.isNotEmpty(t.getItems().edges)) {
      // Lets figure out if we are at the end
      boolean atBottom = fetchedNext && isAtBottom();

      // Lets figure out if we had any items
      boolean hadItems = CollectionUtils.size(threadItemHelper.addEdges(t.getItems().edges)) > 0;

      // pendingFocusId is used once, by the first forward page with items, and is cleared even
      // when nothing was added.
      if (!TextUtils.isEmpty(pendingFocusId) && fetchedNext) {
        if (hadItems) {
          pendingFocusId = threadItemHelper.getAnchorItemId(pendingFocusId);
          adapter.setHighlightedItemId(pendingFocusId);
          focusedItemId = pendingFocusId;
        }
        pendingFocusId = null;
      }

      if (focusedItemId != null) {
        final int focusItemPosition = threadItemHelper.getPosition(focusedItemId);
        if (focusItemPosition != -1) {
          // Posted so the scroll runs after the adapter has laid out the new items; a detached
          // fragment has no context and skips it.
          binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
              Context context = getContext();
              if (context == null) {
                return;
              }
              RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(context);
              smoothScroller.setTargetPosition(focusItemPosition);
              layoutManager.startSmoothScroll(smoothScroller);

              if (!isAtBottom()) {
                showJumpToRecent();
              }
            }
          });
        }
      } else if (atBottom) {
        jumpToBottom();
      } else if (fetchedNext && hadItems) {
        showJumpToRecent();
      }

      // The cursors move only after the scroll decision, and every payload with edges also marks
      // the thread read.
      updateCursors(fetchedNext, fetchedPrevious, t.getItems().edges);

      markThreadAsRead();
    }

    threadViewModel.getThread().n(t);
  }

  /**
   * Treats a missing adapter or layout manager, an empty list or no reported position as being at
   * the bottom; otherwise the reported position must be the last index, e.g. 20 items with
   * position 19 gives true.
   */
  private boolean isAtBottom() {
    if (adapter == null || layoutManager == null) {
      return true;
    }

    boolean isAtBottom = true;
    final int count = adapter.getItemCount();
    if (count == 0)
      return isAtBottom;

    final int lastVisible = layoutManager.e2();
    if (lastVisible != RecyclerView.NO_POSITION) {
      isAtBottom = count - 1 == lastVisible;
    }
    return isAtBottom;
  }

  /**
   * Scrolls only when the first reported position is before the last index; for a single item,
   * count 1 and position 0 skip the scroll. autoScrolling keeps ScrollTracker from treating the
   * move as a user scroll.
   */
  public void jumpToBottom() {
    if (binding == null) {
      return;
    }
    int firstVisible = layoutManager.b2();
    int last = adapter.getItemCount();
    if (firstVisible != RecyclerView.NO_POSITION && firstVisible < last - 1) {
      autoScrolling = true;
      binding.recyclerView.post(new Runnable() {
        @Override
        public void run() {
          // The item count is read again when the post runs, since more items may have arrived in
          // between.
          final int lastPosition = adapter.getItemCount() - 1;
          if (lastPosition > 0) {
            binding.recyclerView.smoothScrollToPosition(lastPosition);
          }
        }
      });
    }
  }

  /**
   * Forward takes the last non-local edge's cursor and backward the first, so local messages never
   * become cursors. For example, edges [a, b, local] give nextCursor b and previousCursor a; if
   * every edge is local, both cursors stay unchanged.
   */
  private void updateCursors(boolean forward, boolean backward, List<ThreadItemEdge> items) {
    if (forward) {
      for (int i = items.size() - 1; i >= 0; i--) {
        ThreadItemEdge item = items.get(i);
        if (item.isLocalMsg()) {
          continue;
        }
        this.nextCursor = item.cursor;
        break;
      }
    }
    if (backward) {
      for (ThreadItemEdge item : items) {
        if (item.isLocalMsg()) {
          continue;
        }
        this.previousCursor = item.cursor;
        break;
      }
    }
  }

  /**
   * In latest-page mode the list jumps to the bottom; when opened on a focus message it jumps only
   * if already at the bottom, otherwise a snackbar offers to reopen the thread at the latest
   * messages.
   */
  private void showMessageSentSnackbar(String messageId) {
    if (TextUtils.isEmpty(focusMessageId)) {
      jumpToBottom();
    } else {
      if (isAtBottom()) {
        jumpToBottom();
        return;
      }

      final Snackbar snackbar =
          Snackbar.make(binding.recyclerView,
              R.string.message_sent, Snackbar.LENGTH_SHORT);
      snackbar.setAction(R.string.view,
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              openThreadFromParent();
            }
          });
      snackbar.P();
    }
  }

  /**
   * In latest-page mode the button scrolls to the end and hides itself; with a focus message it
   * reopens the thread without one instead.
   */
  private void showJumpToRecent() {
    DimensionUtils.setVisibilityIfChanged(binding.jumpToRecent, View.VISIBLE);

    binding.jumpToRecent.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (TextUtils.isEmpty(focusMessageId)) {
          binding.recyclerView.smoothScrollToPosition(adapter.getItemCount());
          hideJumpToRecent();
        } else {
          openThreadFromParent();
        }
      }
    });
  }

  /**
   * Hiding the button also drops focus, so the next payload does not scroll back.
   */
  private void hideJumpToRecent() {
    DimensionUtils.setVisibilityIfChanged(binding.jumpToRecent, View.GONE);
    focusedItemId = null;
  }

  /**
   * The button stays up while newer pages are still available or the list is not at the bottom.
   */
  private void hideJumpToRecentIfAtEnd() {
    boolean hasNewPage = scrollListener.hasMore(1);
    timber.log.Timber.d("ConversationListFragmenthideJumpToRecentIfAtEnd: " + hasNewPage);
    if (!isAtBottom() || hasNewPage) {
      return;

    }
    hideJumpToRecent();
  }

  /**
   * Marks the thread as read up to its last message.
   */
  private void markThreadAsRead() {
    // Does nothing without an organisation id; the watermark uses the thread's last-message
    // timestamp.
    final String organizationId = Session.getOrganizationId();
    if (TextUtils.isEmpty(organizationId)) {
      return;
    }

    List<ThreadWatermark> watermarks = new ArrayList<>();
    watermarks.add(new ThreadWatermark(thread.id,
        thread.getLastMessageTimestamp()));
    MarkThreadsAsReadInput requestBody = new MarkThreadsAsReadInput(organizationId,
        true, watermarks);
    retrofit2.Call<MarkThreadsAsReadPayload> call = Api.getService().markThreadsAsRead(requestBody);
    trackRequest(call, new retrofit2.Callback<MarkThreadsAsReadPayload>() {
      @Override
      public void onResponse(retrofit2.Call<MarkThreadsAsReadPayload> call,
          retrofit2.Response<MarkThreadsAsReadPayload> response) {
        // A successful mark refreshes the thread list and the app badge; errors are only logged.
        if (ResponseUtils.isResponseSuccessful(response)) {
          EventBus.post(new RefreshEvent(ThreadsFragment.class.getName()));
          Application.updateBadgeCount();
        } else {
          timber.log.Timber.e("Unable to mark thread as read: %s",
              ResponseUtils.getErrorMessage(response));
        }
      }

      @Override
      public void onFailure(retrofit2.Call<MarkThreadsAsReadPayload> call, Throwable t) {
        timber.log.Timber.e("Unable to make call to mark thread as read: %s", t.getMessage());
      }
    });

    // The same input is posted on the EventBus right away, without waiting for the server's
    // answer.
    postMarkThreadsAsRead(requestBody);
  }

  private void postMarkThreadsAsRead(MarkThreadsAsReadInput input) {
    EventBus.post(input);

  }

  /**
   * Without a view nothing is scheduled; onDestroyView removes any pending run.
   */
  private void postRefreshDelayed(long delay) {
    View view = getView();
    if (view != null) {
      view.postDelayed(refreshRunnable, delay);
    }
  }

  /**
   * Runs the thread-update use case for this thread, creating it lazily; success asks the thread
   * list to refresh, errors are only logged.
   */
  private void refreshThreadDetails() {
    if (cacheLoader == null) {
      AppComponent appComponent = Application.getInstance().getComponent();
      cacheLoader = new ThreadRefreshUseCase(appComponent.apolloClient(), appComponent.ioScheduler(),
          appComponent.mainScheduler());
    }
    ThreadRefreshUseCase loader = cacheLoader;
    ThreadInput.Builder inputBuilder = ThreadInput.builder();
    inputBuilder.threadId(threadId);
    ThreadInput input = inputBuilder.build();

    loader.execute(new ResultObserver<UseCaseResult<UpdateThreadMutation.Data>>() {
      @Override
      public void onNext(UseCaseResult<UpdateThreadMutation.Data> response) {
        super.onNext(response);
        EventBus.post(new RefreshEvent(ThreadsFragment.class.getName()));
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        timber.log.Timber.d(e);
      }
    }, input);
  }

  /**
   * The listener name matches isDialogTagged and the id comes back as the code in onDialogResult.
   */
  private Bundle createDialogArguments(int id) {
    Bundle args = new Bundle();
    args.putString(BaseDialogFragment.ARG_LISTENER, ConversationListFragment.class.getName());
    args.putInt(BaseDialogFragment.ARG_REQUEST_ID, id);
    return args;
  }

  /**
   * Built once and reused for every request that needs image sizing.
   */
  private ImageSpec getImageSpec() {
    if (imageSpec == null) {
      imageSpec = BaymaxUtils.defaultImageSpec();
    }

    return imageSpec;
  }

  /**
   * Public entry point for callers outside the fragment to reposition the refresh spinner.
   */
  public void setRefreshLayoutOffsets(boolean vertical, int start, int end) {
    setRefreshOffsets(vertical, start, end);
  }

  private void setRefreshOffsets(boolean originalPosition, int start, int end) {
    if (binding != null) {
      SwipeRefreshLayoutFixed refreshLayoutFixed = binding.swipeRefresh;
      // The value saved here is passed back to setRefreshing after the offset call, so a running
      // refresh keeps its spinner.
      boolean isRefreshing = refreshLayoutFixed.h();
      refreshLayoutFixed.s(originalPosition, start, end);
      refreshLayoutFixed.setRefreshing(isRefreshing);
    }
  }

  /**
   * Result hook for resolvePage2 and pressButton, which use it to confirm or undo their optimistic
   * UI changes.
   */
  private interface ResolveCallback {
    void onSuccess();

    void onError(Throwable t);
  }

  /**
   * Holds the fragment through a weak reference, so queued messages do not keep it alive; only
   * message 0 acts, by calling refresh.
   */
  private static class FragmentHandler extends android.os.Handler {
    private final WeakReference<ConversationListFragment> fragmentRef;

    FragmentHandler(ConversationListFragment fragment) {
      this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(android.os.Message message) {
      super.handleMessage(message);
      ConversationListFragment fragment = this.fragmentRef.get();
      if (fragment == null) {
        return;
      }
      switch (message.what) {
        case 0:
          fragment.refresh();
          break;
      }
    }
  }

  // Notifies the composer once the user has scrolled the list far enough by hand
  private class ScrollTracker extends RecyclerView.OnScrollListener {
    /**
     * Scroll distance in pixels that counts as a deliberate scroll; 128 dp is 128 px at density 1.
     */
    private final int threshold = (int) DimensionUtils.dpToPx(128);
    /**
     * Running sum of dy since the last idle; scrolls in opposite directions cancel out.
     */
    private int diff = 0;
    private boolean hasScrolled;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      // Idle ends a gesture: the programmatic-scroll flag, the one-shot flag and the running sum
      // all reset.
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        autoScrolling = false;
        hasScrolled = false;
        diff = 0;
      }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      if (autoScrolling || hasScrolled) {
        return;
      }
      // The check runs before the current dy is added, so with a 128 px threshold, moves of 60, 50
      // and 30 reach 140 and the signal fires on the next event, at most once per gesture.
      if (Math.abs(diff) > threshold) {
        composerViewModel.getScrolled().k(new Event<>(Boolean.TRUE));
        hasScrolled = true;
      }
      if (dy > 0 || dy < 0) {
        diff += dy;
      }
    }
  }

  /**
   * Centres the target view: the result is the box centre minus the view centre, e.g. box 0 to
   * 1000 and view 100 to 300 give 500 minus 200, a 300 px move.
   */
  private static class CenterSmoothScroller extends LinearSmoothScroller {
    private CenterSmoothScroller(Context context) {
      super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
      return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
  }

  /**
   * Cache payload that holds the thread; create replaces the thread's edges with those the helper
   * returns for nextCursor, and a thread with no items is stored as is.
   */
  private static class ConversationListCache extends BaseCacheModel {
    com.zalrelin.messenger.communication.network.responses.Thread thread;

    private static ConversationListCache create(String nextCursor,
        com.zalrelin.messenger.communication.network.responses.Thread thread, AttachmentRetryListener viewModel) {
      ConversationListCache cacheModel = new ConversationListCache();
      cacheModel.thread = thread;
      if (thread != null && thread.getItems() != null) {
        cacheModel.thread.getItems().edges = viewModel.getEdges(nextCursor);
      }
      return cacheModel;
    }
  }
}
