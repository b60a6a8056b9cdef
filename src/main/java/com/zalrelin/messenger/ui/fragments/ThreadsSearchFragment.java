/*
 * Runs a thread search screen in which typed text passes through a debounced RxJava stream that
 * sends one search request per settled, non-empty query. Matched thread edges go to a child
 * fragment through ListFragmentCallbacks; that child registers in onAttachFragment and, through
 * stopRefreshing, pushes the current text into queryRelay to search again. Observers follow the
 * child's view lifecycle to attach a scroll listener that hides the keyboard and an adapter
 * observer that switches the empty view between a prompt and a no-results message. The stream
 * lives from onViewCreated until onDestroyView disposes it.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.CursorSpec;
import com.zalrelin.messenger.communication.network.responses.ThreadsSearchPayload;
import com.zalrelin.messenger.databinding.ThreadsFragmentBinding;
import com.zalrelin.messenger.databinding.FragmentThreadsSearchBinding;
import com.zalrelin.messenger.threads.ThreadsFragment;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.FullLifecycleObserverAdapter;
import com.zalrelin.messenger.utils.SimpleTextWatcher;
import com.zalrelin.messenger.utils.EndlessScrollListener;
import com.zalrelin.messenger.utils.KeyboardUtils;
import com.zalrelin.messenger.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ThreadsSearchFragment extends NetworkFragment implements ThreadsFragment.RefreshListener {

    private FragmentThreadsSearchBinding binding;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Disposable searchDisposable;
    /**
     * Child fragment that displays the results; it is null until a child implementing
     * ListFragmentCallbacks attaches, so every use checks it.
     */
    private ListFragmentCallbacks resultsHost;

    /**
     * At most one observer is kept registered; it is replaced or cleared each time the child's
     * view is hooked or unhooked.
     */
    private RecyclerView.AdapterDataObserver adapterObserver;
    /**
     * Scrolling the results hides the keyboard; onLoadMore does nothing, so no further pages are
     * requested.
     */
    private EndlessScrollListener scrollListener = new EndlessScrollListener() {
        @Override
        public void onUserScroll() {
            KeyboardUtils.hideKeyboard(getView());
        }

        @Override
        public void onLoadMore() {
        }
    };
    private ThreadsFragmentViewLifecycleObserver viewObserver;

    /**
     * Lets code outside the input push a query into the search stream; it is created in
     * setupAutoSearch, so it is null before the first view.
     */
    private h.b.i0.a<f.j.a.c.c> queryRelay;

    private void hideProgress() {
        if (binding != null) binding.progress.setVisibility(View.INVISIBLE);
    }

    private void showProgress() {
        if (binding != null) binding.progress.setVisibility(View.VISIBLE);
    }

    /**
     * With no rows, an empty input shows the type-to-search prompt and any text shows the
     * no-results message; with rows, the empty view is hidden.
     */
    private void updateEmptyState(RecyclerView.Adapter adapter) {
        if (adapter.getItemCount() == 0) {
            if (TextUtils.isEmpty(binding.searchInput.getText())) {
                binding.emptyText.setText(R.string.type_to_search);
            } else {
                binding.emptyText.setText(R.string.no_results);
            }
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    private CursorSpec.CursorSpecBuilder buildCursorSpec(boolean buildPagination, boolean useSourceForPagination) {
        return CursorSpec.build().last(500);
    }

    /**
     * Sends the query with the current session's account id and the cursor spec from
     * buildCursorSpec, and returns a stream carrying the payload.
     */
    private Observable<ThreadsSearchPayload> searchThreads(String query) {
        return Api.getService()
            .threadsSearchObservable(
                query,
                com.zalrelin.messenger.Session.getAccountId(),
                buildCursorSpec(true, true).createCursorSpec()
            );
    }

    private void watchTextClear(EditText input) {
        input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                // Clearing the text clears shown results directly, because the search pipeline
                // sends no request for empty queries and would never send an update.
                if (TextUtils.isEmpty(editable)) {
                    if (resultsHost != null) resultsHost.clearResults();
                }
            }
        });
    }

    /**
     * Each call creates a new queryRelay and a new subscription; onDestroyView disposes the old
     * subscription before a new view calls this again.
     */
    private void setupAutoSearch(EditText input) {
        queryRelay = h.b.i0.a.d();

        // Values pushed into queryRelay and events from the input both pass through a 250 ms
        // debounce, so typing "abc" quickly yields one search for "abc" once typing pauses.
        f.j.a.a<f.j.a.c.c> inputObservable = f.j.a.c.b.a(input);

        // runs the query after some delay while typing
        searchDisposable = queryRelay
            .mergeWith(inputObservable)
            .debounce(250L, TimeUnit.MILLISECONDS)
            .filter(new Predicate<f.j.a.c.c>() {
                @Override
                public boolean test(f.j.a.c.c event) throws Exception {
                    // Empty input is passed on so it cancels any search in flight; no request is
                    // sent for it.
                    return true;
                }
            })
            .switchMap(new Function<f.j.a.c.c, ObservableSource<ThreadsSearchPayload>>() {
                // switchMap drops the previous inner request whenever a newer query arrives, so
                // results of an earlier, slower request are not shown for newer text. An empty
                // query returns an empty stream, which ends the earlier request without starting
                // another.
                @Override
                public ObservableSource<ThreadsSearchPayload> apply(f.j.a.c.c event) throws Exception {
                    // The text read from each event is the query; when it is empty, progress is
                    // only hidden.
                    if (TextUtils.isEmpty(event.b())) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideProgress();
                            }
                        });
                        return Observable.empty();
                    }
                    // switchMap runs off the main thread, so the progress view is updated through
                    // the main-looper handler.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showProgress();
                        }
                    });
                    // A failed request hides progress and completes empty instead of ending the
                    // whole stream, so typing keeps searching.
                    return searchThreads(event.b().toString())
                        .subscribeOn(Schedulers.c())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                timber.log.Timber.e(throwable, "[Err] autoSearch 1");
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideProgress();
                                    }
                                });
                            }
                        })
                        .onErrorResumeNext(Observable.<ThreadsSearchPayload>empty());
                }
            })
            .doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    timber.log.Timber.e(throwable, "[Err] autoSearch 2");
                }
            })
            .subscribeOn(Schedulers.c())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<ThreadsSearchPayload>() {
                    // Runs on the main thread because of observeOn. Progress is hidden for every
                    // payload, and only a successful one is forwarded, and only when a results
                    // host exists.
                    @Override
                    public void accept(ThreadsSearchPayload threadsSearchPayload) throws Exception {
                        hideProgress();
                        // Result will be a list of threads that matched the search
                        if (threadsSearchPayload != null && threadsSearchPayload.isSuccess()) {
                            // Send results to the fragment that will display the threads
                            if (resultsHost != null) {
                                resultsHost.showResults(threadsSearchPayload.data.threadsSearch.edges);
                            }
                        }
                    }
                },
                new Consumer<Throwable>() {
                    // Reached only when an error escapes the per-request recovery; the
                    // subscription then ends, and typing no longer searches until a new view sets
                    // the stream up again.
                    @Override
                    public void accept(Throwable throwable) {
                        hideProgress();
                        timber.log.Timber.e(throwable, "[Err] autoSearch 3");
                    }
                },
                new Action() {
                    @Override
                    public void run() {
                        // Completion also hides progress.
                        hideProgress();
                    }
                }
            );
    }

    /**
     * A child implementing ListFragmentCallbacks becomes the results host and gets this fragment
     * as its refresh listener. For a ThreadsFragment, an observer on the child's lifecycle ties
     * viewObserver to the child's current view. One callback removes the old observer and clears
     * the field; the other removes the old observer and registers a new one built from the child's
     * view, so at most one is attached.
     */
    @Override
    public void onAttachFragment(final Fragment childFragment) {
        super.onAttachFragment(childFragment);

        if (childFragment instanceof ListFragmentCallbacks) {
            resultsHost = (ListFragmentCallbacks) childFragment;
            resultsHost.setRefreshListener(this);

            if (childFragment instanceof ThreadsFragment) {
                childFragment
                    .getLifecycle()
                    .a(
                        new FullLifecycleObserverAdapter() {
                            @Override
                            public void e(LifecycleOwner owner) {
                                super.e(owner);
                                if (viewObserver != null) {
                                    childFragment.getViewLifecycleOwner().getLifecycle().c(viewObserver);
                                }
                                viewObserver = null;
                            }

                            @Override
                            public void g(LifecycleOwner owner) {
                                super.g(owner);
                                if (viewObserver != null) {
                                    childFragment.getViewLifecycleOwner().getLifecycle().c(viewObserver);
                                }
                                viewObserver = new ThreadsFragmentViewLifecycleObserver((ThreadsFragment) childFragment);
                                childFragment.getViewLifecycleOwner().getLifecycle().a(viewObserver);
                            }
                        }
                    );
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a valid session the activity is closed and the rest of setup is skipped.
        if (!BaymaxUtils.isSessionValid()) {
            getActivity().finish();
            return;
        }

        setHasOptionsMenu(true);
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentThreadsSearchBinding.inflate(inflater, container, false);
        return binding.s();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposing stops the debounce, any pending request and any further view updates from the
        // stream.
        RxUtils.dispose(searchDisposable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setSupportActionBar(binding.toolbar);
        setActionBarTitle("");
        setDisplayHomeAsUpEnabled(true);
        // Search wiring and the clear watcher are in place before the initial query is written
        // into the input.
        setupAutoSearch(binding.searchInput);
        watchTextClear(binding.searchInput);

        binding.clearButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.searchInput.setText("");
                }
            }
        );

        // INITIAL_QUERY defaults to empty, which leaves the prompt showing; the cursor is then
        // moved to the end of the text.
        String query = getArguments().getString("INITIAL_QUERY", "");
        binding.searchInput.setText(query);

        binding.searchInput.setSelection(binding.searchInput.getText().length());

        // On a fresh start, a search ThreadsFragment for the session's account is placed in the
        // threads container; after a restore, the child fragment manager brings back the earlier
        // child, so none is added.
        if (savedInstanceState == null) {
            ThreadsFragment threads = ThreadsFragment.newSearchInstance(Session.getAccountId());
            FragmentTransaction ft = getChildFragmentManager().i();
            ft.s(R.id.threads, threads);
            ft.j();
        }

        // Focus is requested from a posted runnable, so it runs once the view's queue reaches it,
        // after the current setup has finished.
        binding.searchInput.post(
            new Runnable() {
                @Override
                public void run() {
                    binding.searchInput.requestFocus();
                }
            }
        );
    }

    @Override
    public void stopRefreshing() {
        // start auto-search again
        if (queryRelay != null) queryRelay.onNext(f.j.a.c.c.a(binding.searchInput, binding.searchInput.getText()));
    }

    /**
     * Bound to one child view, because its binding is taken from that view when the observer is
     * created; each new child view therefore needs a new observer.
     */
    class ThreadsFragmentViewLifecycleObserver extends FullLifecycleObserverAdapter {

        private final ThreadsFragmentBinding binding;

        ThreadsFragmentViewLifecycleObserver(ThreadsFragment fragment) {
            binding = (ThreadsFragmentBinding) DataBindingUtil.a(fragment.getView());
        }

        /**
         * Attaches the keyboard-hiding scroll listener and swaps in a fresh adapter observer, then
         * calls onChanged once so the empty state matches the rows already present.
         */
        @Override
        public void b(LifecycleOwner owner) {
            super.b(owner);
            binding.threadsList.addOnScrollListener(scrollListener);

            RecyclerView.Adapter adapter = binding.threadsList.getAdapter();
            if (adapter != null) {
                if (adapterObserver != null) adapter.unregisterAdapterDataObserver(adapterObserver);

                adapterObserver = new SearchAdapterDataObserver(adapter);
                adapter.registerAdapterDataObserver(adapterObserver);
                adapterObserver.onChanged();
            }
        }

        @Override
        public void f(LifecycleOwner owner) {
            super.f(owner);
            binding.threadsList.removeOnScrollListener(scrollListener);

            RecyclerView.Adapter adapter = binding.threadsList.getAdapter();
            if (adapter != null) {
                if (adapterObserver != null) adapter.unregisterAdapterDataObserver(adapterObserver);
            }
            adapterObserver = null;
        }
    }

    /**
     * Reruns updateEmptyState on a full change and on two range callbacks, so the empty view
     * follows the adapter's item count.
     */
    class SearchAdapterDataObserver extends RecyclerView.AdapterDataObserver {

        private final RecyclerView.Adapter adapter;

        SearchAdapterDataObserver(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyState(adapter);
        }

        @Override
        public void d(int positionStart, int itemCount) {
            super.d(positionStart, itemCount);
            updateEmptyState(adapter);
        }

        @Override
        public void f(int positionStart, int itemCount) {
            super.f(positionStart, itemCount);
            updateEmptyState(adapter);
        }
    }
}
