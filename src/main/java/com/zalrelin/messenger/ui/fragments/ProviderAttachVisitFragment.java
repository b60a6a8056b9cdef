/*
 * A full-screen bottom sheet that loads the current organization's visit categories, flattens them
 * into a list where each category heading is followed by its layout rows, and lets the user
 * search, expand and pick a layout. onCreateContentView builds the toolbar, search view and list,
 * and setupDialog starts the network load, whose response fills the adapter and reapplies any
 * active query. Search typing is debounced through a shared Handler before the adapter's filter
 * rebuilds the visible rows. Tapping a layout row expands or collapses it, and expandedPositionId
 * and searchExpanded are saved across recreation. The expanded row's buttons open a web preview,
 * or post the chosen layout's id and name as a result and close the sheet.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ServerUrls;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization;
import com.zalrelin.messenger.communication.network.responses.VisitCategoriesPayload;
import com.zalrelin.messenger.communication.network.responses.VisitCategoryConnection;
import com.zalrelin.messenger.communication.network.responses.VisitCategoryEdge;
import com.zalrelin.messenger.communication.network.responses.VisitLayout;
import com.zalrelin.messenger.communication.network.responses.VisitLayoutEdge;
import com.zalrelin.messenger.errors.LegacyError;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.KeyboardUtils;
import com.zalrelin.messenger.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.events.ResultEvent;

import androidx.core.content.ContextCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.binding.AttachVisitHeadingBinding;
import app.binding.AttachVisitTitleBinding;
import app.binding.ProviderAttachVisitFragmentBinding;

public class ProviderAttachVisitFragment extends FullScreenBottomSheet {

    /**
     * Static, so every instance of this fragment in the process draws from one counter, starting
     * at 0, and ids keep rising from one instance to the next.
     */
    private static long nextId;

    /**
     * Key is a row's position in the list joined with its category name or layout id, so every
     * row gets its own stable id.
     */
    private HashMap<String, Long> positionIds = new HashMap<>();
    /**
     * True while the search view is open. It sets the navigation icon and what back and navigation
     * taps do, and it is saved so a recreated sheet reopens search.
     */
    private boolean searchExpanded;
    /**
     * Holds the node id of the expanded layout row, compared against VisitLayout.id when binding,
     * or null when no row is expanded.
     */
    private String expandedPositionId;
    private VisitCategoryAdapter categoryAdapter;
    private Toolbar toolbar;
    private SearchView searchView;
    private ResultViewModel viewModel;
    private ProviderAttachVisitFragmentBinding binding;
    /**
     * Used only for the search debounce, so clearing all its callbacks cancels only pending filter
     * runs.
     */
    private Handler handler = new Handler();

    @Override
    protected View onCreateContentView() {
        binding = ProviderAttachVisitFragmentBinding.inflate(LayoutInflater.from(getContext()));

        toolbar = binding.toolbarInclude.toolbar;
        toolbar.setTitle(R.string.send_a_visit);
        toolbar.setNavigationIcon(R.drawable.abc_ic_clear_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With search open, the first tap clears the query and collapses the search view.
                // Clearing the text first fires onQueryTextChange, so the list goes back to
                // showing every row.
                if (searchExpanded) {
                    searchView.setQuery("", true);
                    searchView.setIconified(true);
                } else {
                    hideSheet();
                }
            }
        });

        toolbar.inflateMenu(R.menu.search_view);
        MenuItem menuItem = toolbar.getMenu().findItem(R.id.search);
        // The search menu item's action view is the SearchView that drives the adapter's filter.
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        setupSearchView(searchView);

        setBackgroundTint(binding.coordinatorLayout, R.color.blue_7);
        categoryAdapter = new VisitCategoryAdapter();
        binding.recyclerView.setAdapter(categoryAdapter);

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getContext(),
                linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.simple_list_divider));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        return binding.getRoot();
    }

    @Override
    protected void hideSheetOnBack() {
        // Back collapses an open search first, and only a second back press closes the sheet.
        if (searchExpanded) {
            searchView.setIconified(true);
        } else {
            super.hideSheetOnBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.VisitAttachmentDialogTheme);
        if (savedInstanceState != null) {
            // Restores the expanded row and the search state, which setupSearchView and the row
            // holders read later.
            expandedPositionId = savedInstanceState.getString("expandedPositionId",null);
            searchExpanded = savedInstanceState.getBoolean("searchExpanded", false);
        }
        // Scoped to the parent fragment so the parent can observe the result posted by the remove
        // button. requireParentFragment throws if this sheet has no parent fragment.
        viewModel = new ViewModelProvider(requireParentFragment()).get(ResultViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any debounced filter still pending, and nulls the binding so showList and
        // showLoading do nothing if the network callback arrives after the view is gone.
        handler.removeCallbacksAndMessages(null);
        binding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("expandedPositionId", expandedPositionId);
        outState.putBoolean("searchExpanded", searchExpanded);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The category request starts when the dialog is set up, and the list is hidden behind the
        // progress bar until a callback arrives.
        loadVisitCategories();
    }

    private void loadVisitCategories() {
        showLoading();
        enqueueCall(Api.getService().visitCategories(Session.getOrganizationId()),
                new Callback<VisitCategoriesPayload>() {
            @Override
            public void onFailure(Call<VisitCategoriesPayload> call, Throwable t) {
                // The list is shown again before the error is reported, so the spinner does not
                // stay up after a failure.
                showList();
                LegacyError.INSTANCE.showThrowable(t, ProviderAttachVisitFragment.this);
            }

            @Override
            public void onResponse(Call<VisitCategoriesPayload> call,
                                   Response<VisitCategoriesPayload> response) {
                showList();
                if (ResponseUtils.isResponseSuccessful(response)) {
                    Organization organization = response.body().data.organization;
                    // Only a ProviderOrganization carries visitCategories. Any other organization
                    // type leaves the list empty without an error.
                    if (organization instanceof ProviderOrganization) {
                        categoryAdapter.setCategories(
                                ((ProviderOrganization) organization).visitCategories);
                        // Reapplies a query restored or typed before the data arrived, or any
                        // earlier filter, since that filter ran over the old list.
                        CharSequence query = searchView.getQuery();
                        if (!TextUtils.isEmpty(query) || categoryAdapter.filter != null) {
                            categoryAdapter.getFilter().filter(query);
                        }
                    }
                } else {
                    LegacyError.INSTANCE.showFragmentError(ProviderAttachVisitFragment.this,
                            ResponseUtils.getError(response));
                }
            }
        });
    }

    private void showList() {
        // Guards against callbacks that run after onDestroyView has nulled the binding.
        if (binding == null) return;
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    private void showLoading() {
        if (binding == null) return;
        binding.recyclerView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void setupSearchView(final SearchView searchView) {
        // Starts collapsed unless search was open before recreation.
        searchView.setIconified(!searchExpanded);
        searchView.setIconifiedByDefault(true);
        searchView.setFocusable(true);
        searchView.requestFocusFromTouch();
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackIcon();
                searchExpanded = true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            // Returning false lets the SearchView run its own collapse after the icon and flag are
            // reset.
            @Override
            public boolean onClose() {
                showClearIcon();
                searchExpanded = false;
                return false;
            }
        });
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtils.showKeyboard(searchView);
                } else {
                    KeyboardUtils.hideKeyboard(searchView);
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            private void filterItems(final String query) {
                // Each change cancels the pending filter and schedules a new one 300 ms later.
                // Typing "abc" quickly therefore runs one filter, for "abc", rather than three.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        categoryAdapter.getFilter().filter(query);
                    }
                }, 300);
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                filterItems(query);
                // Returning true marks the event as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterItems(newText);
                return true;
            }
        });
    }

    private void showBackIcon(){
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        }
    }

    private void showClearIcon() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_clear_material);
        }
    }

    private class VisitCategoryAdapter extends RecyclerView.Adapter<BaseViewHolder>
            implements Filterable {

        private final LayoutInflater inflater;
        /**
         * The rows currently shown. publishResults replaces this list on the main thread.
         */
        private List<ListItem> items = new ArrayList<>();
        /**
         * Unfiltered snapshot of the rows, taken on the first filter run and reset to null when
         * new categories arrive, so every query filters the full list rather than the previous
         * result.
         */
        private List<ListItem> sourceItems;
        /**
         * Guards items and sourceItems, because Filter runs performFiltering on a worker thread
         * and publishResults on the main thread.
         */
        private final Object lock = new Object();
        /**
         * Null until getFilter is first called. loadVisitCategories uses its being non-null to
         * tell that a filter has run and must be reapplied.
         */
        private CategoryFilter filter;

        private VisitCategoryAdapter() {
            // Stable ids let RecyclerView match rows across notifyDataSetChanged calls after each
            // filter.
            setHasStableIds(true);
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).getItemId();
        }

        public int getItemViewType(int position) {
            // The view type is the row's layout resource id, which onCreateViewHolder switches on.
            return items.get(position).getViewType();
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case R.layout.item_attach_visit_heading:
                    return new CategoryHeadingViewHolder(AttachVisitHeadingBinding
                            .inflate(inflater, parent, false).getRoot());
                case R.layout.item_attach_visit_title:
                    return new VisitLayoutViewHolder(AttachVisitTitleBinding
                            .inflate(inflater, parent, false).getRoot());
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        void setCategories(VisitCategoryConnection connection) {
            synchronized (lock) {
                addCategories(connection);
                // Dropping the snapshot makes the next filter run copy the updated rows.
                sourceItems = null;
            }
            notifyDataSetChanged();
        }

        public int indexOfLayout(String layoutId) {
            // Linear scan of the visible rows only. It returns NO_POSITION when the layout is
            // filtered out or absent.
            for (int i = 0; i < items.size(); i++) {
                ListItem listItem = items.get(i);
                if (listItem instanceof VisitLayoutItem) {
                    if (TextUtils.equals(((VisitLayoutItem) listItem).edge.node.id, layoutId)) {
                        return i;
                    }
                }
            }
            return RecyclerView.NO_POSITION;
        }

        private ListItem getItem(int position) {
            return items.get(position);
        }

        /**
         * Appends rows in order, so categories A (layouts x, y) and B (layout z) become rows A, x,
         * y, B, z with keys "category:0:A", "layout:1:<x id>", "layout:2:<y id>", "category:3:B"
         * and "layout:4:<z id>". items.size() is read before each add, so the number in a key is
         * that row's own index.
         */
        private void addCategories(VisitCategoryConnection connection) {
            if (connection == null) return;

            List<VisitCategoryEdge> edges = connection.edges;
            if (CollectionUtils.isNotEmpty(edges)) {
                for (VisitCategoryEdge edge : edges) {
                    items.add(new CategoryHeadingItem(edge,
                            getIdFor("category:" + items.size() + ":" + edge.getNodeName())));
                    List<VisitLayoutEdge> categoryLayoutEdges = edge.node.visitLayouts.edges;
                    if (CollectionUtils.isNotEmpty(categoryLayoutEdges)) {
                        for (VisitLayoutEdge layoutEdge : categoryLayoutEdges) {
                            items.add(new VisitLayoutItem(layoutEdge, getIdFor(
                                    "layout:" + items.size() + ":" + layoutEdge.node.getId())));
                        }
                    }
                }
            }
        }

        @Override
        public Filter getFilter() {
            // Created lazily and then reused, so one CategoryFilter serves every query.
            if (filter == null) {
                filter = new CategoryFilter();
            }
            return filter;
        }

        private class CategoryFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();

                List<ListItem> source;
                synchronized (lock) {
                    if (sourceItems == null) {
                        // The snapshot is taken under the lock, so a concurrent publishResults
                        // cannot swap items while it is copied.
                        sourceItems = new ArrayList<>(items);
                    }
                    source = sourceItems;
                }

                if (prefix == null || prefix.length() == 0) {
                    ArrayList<ListItem> list;
                    synchronized (lock) {
                        list = new ArrayList<>(source);
                    }
                    results.values = list;
                    results.count = list.size();
                } else {
                    // Both the prefix and the names are lowercased with the same fixed locale, so
                    // matching does not depend on the device's case rules.
                    String prefixString = prefix.toString().toLowerCase(Locale.US);

                    ArrayList<ListItem> values;
                    synchronized (lock) {
                        values = new ArrayList<>(source);
                    }

                    final int count = values.size();
                    final ArrayList<ListItem> newValues = new ArrayList<>();

                    // header tracks the latest heading seen. headerAdded is reset at each heading,
                    // so each heading is added at most once and only ahead of its own layouts.
                    ListItem header = null;
                    boolean headerAdded = false;
                    for (int i = 0; i < count; i++) {
                        final ListItem item = values.get(i);
                        if (item instanceof CategoryHeadingItem) {
                            headerAdded = false;
                            header = item;
                        } else if (item instanceof VisitLayoutItem) {
                            VisitLayoutItem layoutItem = (VisitLayoutItem) item;
                            String layoutName = layoutItem.edge.node.name.toLowerCase(Locale.US);

                            // Checking the whole name first also matches prefixes that contain a
                            // space, such as "follow u", which the per-word check cannot.
                            if (layoutName.startsWith(prefixString)) {
                                if (header != null && !headerAdded) {
                                    newValues.add(header);
                                    headerAdded = true;
                                }
                                newValues.add(layoutItem);
                            } else {
                                final String[] words = layoutName.split(" ");

                                for (String word : words) {
                                    if (word.startsWith(prefixString)) {
                                        if (header != null && !headerAdded) {
                                            newValues.add(header);
                                            headerAdded = true;
                                        }
                                        newValues.add(layoutItem);
                                        // Stops after the first matching word, so a layout whose
                                        // name has several matching words is added only once.
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    results.values = newValues;
                    results.count = newValues.size();
                }

                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                synchronized (lock) {
                    // Only the visible list changes. sourceItems keeps the full snapshot for the
                    // next query.
                    items = (List<ListItem>) results.values;
                }
                notifyDataSetChanged();
            }

        }

        // Stable ids: each key gets the next id the first time it is seen.
        private long getIdFor(String positionId) {
            Long id = positionIds.get(positionId);
            if (id == null) {
                // Post-increment, so the first key ever seen gets 0 and later new keys get 1, 2
                // and so on.
                id = nextId++;
                positionIds.put(positionId, id);
            }
            return id;
        }

    }

    /**
     * Holders bind by adapter position and look up their row through categoryAdapter.getItem.
     */
    private abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        BaseViewHolder(View view) {
            super(view);
        }

        protected abstract void bind(int position);

    }

    private class VisitLayoutViewHolder extends BaseViewHolder {

        VisitLayoutViewHolder(View view) {
            super(view);
        }

        protected void bind(final int position) {
            // Returns the binding created when onCreateViewHolder inflated this row.
            AttachVisitTitleBinding binding = DataBindingUtil.getBinding(itemView);

            VisitLayoutItem item = (VisitLayoutItem) categoryAdapter.getItem(position);
            final VisitLayout layout = item.edge.node;
            // The row counts as selected when its layout id matches expandedPositionId, and its
            // container with the action and remove buttons is shown only then.
            final boolean selected = TextUtils.equals(layout.id, expandedPositionId);

            binding.setTitle(layout.name);
            binding.container.setVisibility(selected ? View.VISIBLE : View.GONE);

            itemView.setActivated(selected);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again at click time, because the list may have been
                    // filtered since bind, and a holder that no longer has a position ignores the
                    // click.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) return;

                    if (expandedPositionId != null) {
                        // Rebinds the previously expanded row, if it is visible, so it collapses.
                        int index = categoryAdapter.indexOfLayout(expandedPositionId);
                        if (index != RecyclerView.NO_POSITION) {
                            categoryAdapter.notifyItemChanged(index);
                        }
                    }

                    VisitLayoutItem item =
                            (VisitLayoutItem) categoryAdapter.getItem(position);
                    // Uses the selected state captured at bind time: tapping the expanded row
                    // collapses it, and tapping any other row makes its layout the expanded one.
                    expandedPositionId = selected ? null : item.edge.node.id;

                    // Dismiss keyboard if shown
                    KeyboardUtils.hideKeyboard(searchView);
                    // Rebinding the tapped row makes it show its new expanded or collapsed state.
                    categoryAdapter.notifyItemChanged(adapterPosition);
                }
            });

            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) return;

                    VisitLayoutItem item = (VisitLayoutItem) categoryAdapter.getItem(
                            adapterPosition);

                    // Builds the web base URL followed by org/<organization
                    // id>/attach-visit/<layout id>/fullscreen. appendPath encodes each segment.
                    String webUrl = Uri
                            .parse(ServerUrls.INSTANCE.getWebBaseUrl())
                            .buildUpon()
                            .appendPath("org")
                            .appendPath(Session.getOrganizationId())
                            .appendPath("attach-visit")
                            .appendPath(item.edge.node.getId())
                            .appendPath("fullscreen")
                            .build()
                            .toString();

                    startActivity(IntentFactory.visitPreviewWebIntent(
                            ProviderAttachVisitFragment.this
                                    .getContext(), webUrl, item.edge.node.name));
                }
            });

            binding.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    VisitLayoutItem item = (VisitLayoutItem) categoryAdapter.getItem(
                            adapterPosition);

                    // The result carries the layout's id and name under "visit_id" and
                    // "visit_name".
                    Intent data = new Intent();
                    data.putExtra("visit_id", item.edge.node.getId());
                    data.putExtra("visit_name", item.edge.node.name);

                    // The same result is sent to two places: the app event bus and the
                    // parent-scoped view model. postValue hands it to the view model's observers
                    // on the main thread.
                    ResultEvent resultEvent = new ResultEvent(500,
                            Activity.RESULT_OK, data);
                    EventBus.post(resultEvent);
                    viewModel.getResults().postValue(new ResultEvent(500,
                            Activity.RESULT_OK, data));

                    // Calls the superclass's hideSheetOnBack directly, skipping this class's
                    // override, so the sheet closes even while search is open.
                    ProviderAttachVisitFragment.super.hideSheetOnBack();
                }
            });

            // Applies the new title and listeners now rather than on the next frame, so a recycled
            // row does not briefly show the previous row's values.
            binding.executePendingBindings();
        }
    }

    private class CategoryHeadingViewHolder extends BaseViewHolder {

        CategoryHeadingViewHolder(View itemView) {
            super(itemView);
        }

        protected void bind(int position) {
            CategoryHeadingItem item = (CategoryHeadingItem) categoryAdapter
                    .getItem(position);
            AttachVisitHeadingBinding binding = DataBindingUtil.getBinding(itemView);
            // The heading text comes from the title copied when the item was built.
            binding.setHeading(item.title);
            binding.executePendingBindings();
        }

    }

    /**
     * Row model for the adapter, holding the stable id from getIdFor and a layout resource id that
     * serves as the view type.
     */
    private abstract class ListItem {

        private final long itemId;

        ListItem(long itemId) {
            this.itemId = itemId;
        }

        public abstract int getViewType();

        public long getItemId() {
            return itemId;
        }

    }

    private class CategoryHeadingItem extends ListItem {

        /**
         * Copied from the category node when the item is built.
         */
        private final String title;

        private CategoryHeadingItem(VisitCategoryEdge edge, long itemId) {
            super(itemId);
            this.title = edge.getNodeName();
        }

        @Override
        public int getViewType() {
            return R.layout.item_attach_visit_heading;
        }

    }

    private class VisitLayoutItem extends ListItem {

        /**
         * Keeps the whole edge so the filter and the holders can read the layout node's id and
         * name.
         */
        private final VisitLayoutEdge edge;

        VisitLayoutItem(VisitLayoutEdge edge, long itemId) {
            super(itemId);
            this.edge = edge;
        }

        @Override
        public int getViewType() {
            return R.layout.item_attach_visit_title;
        }

    }

}
