/*
 * Shows a full-screen bottom sheet listing outbound endpoints, optionally narrowed to one channel
 * type, and reports the tapped endpoint back through the event bus. show stores the caller's list
 * and current selection. When the content view is built, an adapter groups that list into labeled
 * and unlabeled sections, and loadEndpoints then awaits a fresh list that passes through the same
 * channel filter, which rebuilds the adapter. A toolbar search view sends debounced queries into
 * the adapter's filter, which swaps the visible rows on the main thread. Row ids come from string
 * keys mapped per fragment to a counter shared by all instances.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.responses.ChannelType;
import com.zalrelin.messenger.communication.network.responses.Endpoint;
import com.zalrelin.messenger.conversation.SimpleEntity;
import com.zalrelin.messenger.coroutines.Continuations;
import com.zalrelin.messenger.EndpointUtils;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.KeyboardUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.ContactUtils;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.EndpointNamesKt;

import app.binding.OutboundNumberSelectionBinding;
import app.binding.ListItemBaseBinding;
import app.binding.AttachVisitHeadingBinding;
import app.binding.TextBaseBinding2;
import io.reactivex.functions.BiConsumer;
import app.events.ActivityResult;
import kotlin.Pair;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class OutboundNumberSelectionFragment extends FullScreenBottomSheet {
    /**
     * Each new key gets the current value of this counter, which is shared by every instance of
     * the fragment; it is read and advanced only in stableIdFor.
     */
    private static long nextStableId = 0L;
    /**
     * Maps a string key (fixed text, a heading title or an endpoint's toString) to the id first
     * given to it, so the same key keeps its id across repopulation and filtering.
     */
    private final HashMap<String, Long> stableIds = new HashMap<>();

    private OutboundNumberSelectionBinding binding;
    private EndpointAdapter adapter;
    /**
     * Endpoints after the channel filter; the adapter reads them when onCreateContentView builds
     * it.
     */
    private List<Endpoint> endpoints;
    /**
     * Endpoint shown with a selected check; rows are compared to it by calculateKey, not by
     * identity.
     */
    private Endpoint selectedEndpoint;
    /**
     * Returned unchanged in the ActivityResult so the receiver can tell which request this
     * answers.
     */
    private int requestCode;
    private Toolbar toolbar;
    private SearchView searchView;
    /**
     * True while the search view is expanded; decides whether back and the navigation icon
     * collapse search or close the sheet.
     */
    private boolean searchExpanded;
    /**
     * Null means no channel filtering and an empty toolbar title.
     */
    private ChannelType channelType;

    /**
     * Main-thread handler used only to debounce search queries; its pending posts are dropped on
     * each query change and when the view is destroyed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Filter and restrict selection based upon {@link ChannelType}.
     */
    private void filterEndpoints(final List<Endpoint> endpoints) {
        // With no channel type the list is kept as given, even null or empty, and the adapter is
        // left untouched.
        if (channelType == null) {
            this.endpoints = endpoints;
            return;
        }

        // With a channel type, a null or empty list is ignored and the previous endpoints stay in
        // place.
        if (CollectionUtils.isEmpty(endpoints)) {
            return;
        }

        final List<Endpoint> filtered = new ArrayList<>();
        for (final Endpoint endpoint : endpoints) {
            // Only endpoints whose channel enum equals the requested type are kept, in their
            // original order.
            if (endpoint.getChannelEnum() == channelType) {
                filtered.add(endpoint);
            }
        }
        this.endpoints = filtered;

        // The adapter exists only after onCreateContentView; before that, as when show calls
        // setSelection, only the field is set.
        if (adapter != null) {
            // populate appends to items, so the list is replaced first; clearing filteredItems
            // drops the snapshot taken by an earlier search, which an empty query would otherwise
            // restore.
            adapter.items = new ArrayList<>();
            adapter.filteredItems = null;
            adapter.populate(this.endpoints, selectedEndpoint);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns without effect if the binding is not inflated at the time of the call.
     */
    private void showList() {
        if (binding == null) {
            return;
        }

        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.loadingView.setVisibility(View.GONE);
    }

    private void loadEndpoints() {
        // The continuation built from this callback is handed to awaitEndpoints; accept receives
        // either an error or a result.
        kotlin.coroutines.Continuation<Object> result = Continuations.fromCallback(new BiConsumer<Object, Throwable>() {
            @Override
            public void accept(Object result, Throwable error) throws Exception {
                if (error != null) {
                    // On error the user sees the throwable and the current list stays as it is.
                    BaymaxUtils.showThrowable(OutboundNumberSelectionFragment.this, error);
                } else {
                    // The result object is ignored; the endpoints are read from the current
                    // endpoint state and passed through the channel filter, which refreshes the
                    // adapter when it exists.
                    final List<Endpoint> endpoints = EndpointUtils.INSTANCE.getCurrentEndpoints().getAvailableOutboundEndpoints();
                    filterEndpoints(endpoints);
                }
            }
        });

        // Called at the end of onCreateContentView, after the adapter exists, so the filtered
        // result can repopulate it.
        EndpointUtils.INSTANCE.awaitEndpoints(true, result);
    }

    /**
     * Expanding search switches the navigation icon to back and marks search open, closing
     * switches it to the clear icon, focus shows or hides the keyboard, and text changes are
     * debounced into the adapter filter.
     */
    private void configureSearchView(final SearchView searchView) {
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
            @Override
            public boolean onClose() {
                showClearIcon();
                searchExpanded = false;
                // Returning false lets the SearchView run its default close handling after the
                // icon and flag are reset.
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
            private void search(final String query) {
                // Removing all pending posts before scheduling means only the last query within
                // 300 ms reaches the filter; typing 'a', 'ab', 'abc' 100 ms apart filters once,
                // for 'abc'.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The Filter runs performFiltering on a worker thread and publishResults
                        // on the main thread.
                        adapter.getFilter().filter(query);
                    }
                }, 300);
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                // Returning true marks the event as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                search(newText);
                return true;
            }
        });

    }

    /**
     * Neither icon helper does anything until onCreateContentView has stored the toolbar.
     */
    private void showBackIcon() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        }
    }

    private void showClearIcon() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_clear_material);
        }
    }

    /**
     * Back collapses an expanded search instead of closing the sheet.
     */
    @Override
    protected void hideSheetOnBack() {
        if (searchExpanded) {
            searchView.setIconified(true);
        } else {
            super.hideSheetOnBack();
        }
    }

    /**
     * The selection and request code are stored before the fragment is shown, so filterEndpoints
     * runs with no adapter and only records the list.
     */
    public static void show(final FragmentManager fragmentManager, final int requestCode, final List<Endpoint> endpoints, final Endpoint selectedEndpoint, final ChannelType channelType) {
        final OutboundNumberSelectionFragment fragment = new OutboundNumberSelectionFragment();
        fragment.setSelection(endpoints, selectedEndpoint, channelType);
        fragment.setRequestCode(requestCode);
        fragment.show(fragmentManager, "OutboundNumberSelectionFragment");
    }

    /**
     * Toolbar title per channel; a null channel or any unlisted enum value gives an empty title.
     */
    private String getTitleForChannel() {
        if (channelType == null) {
            return "";
        }

        switch (channelType) {
            case SMS:
                return getString(R.string.outbound_sms_number);
            case EMAIL:
                return getString(R.string.outbound_email);
            case FAX:
                return getString(R.string.outbound_fax_number);
            case VOICE:
                return getString(R.string.place_call_from);
        }

        return "";
    }

    /**
     * selectedEndpoint and channelType must be set before filterEndpoints, which reads channelType
     * and passes selectedEndpoint to the adapter.
     */
    public void setSelection(final List<Endpoint> endpoints, final Endpoint selectedEndpoint, final ChannelType channelType) {
        this.selectedEndpoint = selectedEndpoint;
        this.channelType = channelType;
        filterEndpoints(endpoints);
    }

    public void setRequestCode(final int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // The list is shown at once while loadEndpoints is still pending, so the list given to
        // show is displayed in the meantime.
        showList();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, used here with the app's dialog theme.
        setStyle(0, R.style.VisitAttachmentDialogTheme);
        // Retaining the instance keeps endpoints, selection, request code and stableIds across
        // configuration changes; the view and binding are still rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending debounced filter before the views go away, then releases the binding,
        // which showList checks for null.
        handler.removeCallbacksAndMessages(null);
        binding = null;
    }

    /**
     * Runs on each view creation, so a new adapter is built each time while stableIds persist; the
     * toolbar and search are set up before the list, and loading starts last.
     */
    @Override
    protected View onCreateContentView() {
        binding = OutboundNumberSelectionBinding.inflate(LayoutInflater.from(getContext()));

        toolbar = binding.toolbarLayout.toolbar;
        toolbar.setTitle(getTitleForChannel());
        toolbar.setNavigationIcon(R.drawable.abc_ic_clear_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchExpanded) {
                    // With search open, the navigation icon submits an empty query, so the
                    // debounced filter restores the full list, then collapses the view; otherwise
                    // it closes the sheet.
                    searchView.setQuery("", true);
                    searchView.setIconified(true);
                } else {
                    hideSheet();
                }
            }
        });


        // Add search MenuItem to the Toolbar.
        toolbar.inflateMenu(R.menu.search_view);
        final MenuItem searchItem = toolbar.getMenu().findItem(R.id.search);
        // The search menu item's action view is the SearchView; it is kept in a field for back and
        // navigation handling.
        searchView = (SearchView) androidx.core.view.MenuItemCompat.getActionView(searchItem);
        configureSearchView(searchView);

        setBackgroundTint(binding.header, R.color.blue_7);

        adapter = new EndpointAdapter();
        // Populates from the endpoints stored through show; if those are null or empty, the list
        // starts empty until loadEndpoints delivers.
        adapter.populate(endpoints, selectedEndpoint);

        binding.recyclerView.setAdapter(adapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Dividers follow the layout manager's vertical orientation and use the app's divider
        // drawable.
        final DividerItemDecoration simpleDividerItemDecoration = new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation());
        final Drawable divider = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.simple_list_divider);
        simpleDividerItemDecoration.setDrawable(divider);
        binding.recyclerView.addItemDecoration(simpleDividerItemDecoration);

        loadEndpoints();

        return binding.getRoot();
    }

    /**
     * Holders look up their item from the adapter by position at bind time rather than keeping it
     * from creation.
     */
    private abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(@NonNull final View itemView) {
            super(itemView);
        }

        abstract protected void bind(int position);
    }

    /**
     * Row model holding a stable id for getItemId and a layout resource id that doubles as the
     * view type.
     */
    private abstract static class ListItem {
        private final long stableId;

        ListItem(final long stableId) {
            this.stableId = stableId;
        }

        public long getStableId() {
            return stableId;
        }

        /**
         * onCreateViewHolder switches on this layout id to choose the holder class.
         */
        @LayoutRes
        abstract public int getViewType();
    }

    private static class HeadingItem extends ListItem {
        private final String title;

        @Override
        public int getViewType() {
            return R.layout.item_attach_visit_heading;
        }

        HeadingItem(@NonNull final String title, final long stableId) {
            super(stableId);
            this.title = title;
        }
    }

    /**
     * The explanatory line placed at the top of every populated list.
     */
    private static class TextItem extends ListItem {
        private final String text;

        @Override
        public int getViewType() {
            return R.layout.item_text_number_selection;
        }

        private TextItem(@NonNull final String text, final long stableId) {
            super(stableId);
            this.text = text;
        }
    }

    private static class EndpointItem extends ListItem {
        private final Endpoint endpoint;

        EndpointItem(@NonNull final Endpoint endpoint, final long stableId) {
            super(stableId);
            this.endpoint = endpoint;
        }

        @Override
        public int getViewType() {
            return R.layout.item_person_with_subtitle;
        }
    }

    private class HeadingViewHolder extends BaseViewHolder {
        HeadingViewHolder(@NonNull final View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(final int position) {
            // The cast holds because this holder is only created for the heading layout, and
            // getItemViewType maps each position to its item's layout.
            final HeadingItem item = (HeadingItem) adapter.getItem(position);
            // Retrieves the binding for the row view inflated in onCreateViewHolder.
            final AttachVisitHeadingBinding binding = (AttachVisitHeadingBinding) DataBindingUtil.bind(itemView);
            binding.setHeading(item.title);
            binding.executePendingBindings();
        }
    }

    private class TextViewHolder extends BaseViewHolder {
        TextViewHolder(@NonNull final View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(final int position) {
            final TextItem item = (TextItem) adapter.getItem(position);
            final TextBaseBinding2 binding = (TextBaseBinding2) DataBindingUtil.bind(itemView);
            binding.setText(item.text);
            binding.executePendingBindings();
        }
    }

    private class EndpointViewHolder extends BaseViewHolder {
        EndpointViewHolder(@NonNull final View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(final int position) {
            final ListItemBaseBinding binding = (ListItemBaseBinding) DataBindingUtil.bind(itemView);
            final EndpointItem item = (EndpointItem) adapter.getItem(position);
            final Endpoint endpoint = item.endpoint;

            // The icon state is reset on every bind because holders are recycled; without the
            // false default, a reused row could keep another row's check.
            binding.icon.setVisibility(View.VISIBLE);
            binding.icon.setImageResource(R.drawable.check);
            binding.icon.setSelected(false);

            // Only one calling number can be selected.
            if (selectedEndpoint != null) {
                // Comparing by calculateKey lets a separately loaded but equal endpoint still show
                // the check.
                final boolean isSelected = item.endpoint.calculateKey().equals(selectedEndpoint.calculateKey());
                binding.icon.setSelected(isSelected);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap posts the endpoint under the extra 'endpoint' with result code -1, the
                    // value of Activity.RESULT_OK, tagged with this fragment's request code, then
                    // closes the sheet.
                    Intent responseData = new Intent();
                    responseData.putExtra("endpoint", endpoint);

                    EventBus.post(new ActivityResult(requestCode, -1, responseData));
                    hideSheet();
                }
            });

            // The avatar is set only when the endpoint has an owner.
            SimpleEntity owner = endpoint.getOwner();
            if (owner != null) {
                binding.setAvatar(owner.avatar());
            }

            // The pair's first value becomes the row title and the second its subtitle.
            Pair<String, String> firstLastNames = EndpointNamesKt.getNames(endpoint);
            String userfirstName = firstLastNames.getFirst();
            String userlastName = firstLastNames.getSecond();
            binding.setTitle(userfirstName);
            binding.setSubtitle(userlastName);
            binding.executePendingBindings();

        }
    }

    /**
     * items holds the visible rows; during a search it is the filter result, while filteredItems
     * keeps the full list captured when filtering first ran.
     */
    private class EndpointAdapter extends RecyclerView.Adapter<BaseViewHolder> implements Filterable {
        private List<ListItem> filteredItems;
        private List<ListItem> items = new ArrayList<>();
        private final LayoutInflater inflater;
        /**
         * Guards the copies of filteredItems made on the filter's worker thread.
         */
        private final Object lock = new Object();
        private EndpointFilter filter;

        private EndpointAdapter() {
            super();
            inflater = LayoutInflater.from(getContext());
            // Stable ids let RecyclerView keep rows identified across notifyDataSetChanged.
            setHasStableIds(true);
        }

        /**
         * Example: with the shared counter at 7, a new key 'header_text' returns 7 and moves the
         * counter to 8; asking again for 'header_text' returns 7 from the map.
         */
        private long stableIdFor(@NonNull final String key) {
            final Long stableId = stableIds.get(key);
            if (stableId == null) {
                final long nextStableId = OutboundNumberSelectionFragment.nextStableId;
                OutboundNumberSelectionFragment.nextStableId++;
                stableIds.put(key, nextStableId);
                return nextStableId;
            }
            return stableId;
        }

        /**
         * Appends rows to items, so callers replace items first when repopulating. A null or empty
         * list adds nothing, not even the header text.
         */
        public void populate(final List<Endpoint> endpoints, final Endpoint selectedEndpoint) {
            if (CollectionUtils.isEmpty(endpoints)) {
                return;
            }

            items.add(new TextItem(getString(R.string.place_call_from_description), stableIdFor("header_text")));
            final List<Endpoint> labeledNumbers = new ArrayList<>();
            final List<Endpoint> unlabeledNumbers = new ArrayList<>();

            // Endpoints with a null or empty label go to the unlabeled group; order within each
            // group follows the input.
            for (final Endpoint endpoint : endpoints) {
                if (TextUtils.isEmpty(endpoint.getLabel())) {
                    unlabeledNumbers.add(endpoint);
                } else {
                    labeledNumbers.add(endpoint);
                }
            }

            // Example: A labeled 'Main', B unlabeled and C labeled 'Office' give rows text,
            // labeled heading, A, C, unlabeled heading, B. A group with no members gets no
            // heading.
            if (CollectionUtils.isNotEmpty(labeledNumbers)) {
                final String labelSpruce = getString(R.string.labeled_spruce_number);
                items.add(new HeadingItem(labelSpruce, stableIdFor(labelSpruce)));
                for (final Endpoint round : labeledNumbers) {
                    // Endpoint ids are keyed on toString, so two endpoints with equal strings
                    // share an id.
                    items.add(new EndpointItem(round, stableIdFor(round.toString())));
                }
            }

            if (CollectionUtils.isNotEmpty(unlabeledNumbers)) {
                final String unlabelSpruce = getString(R.string.unlabeled_spruce_number);
                items.add(new HeadingItem(unlabelSpruce, stableIdFor(unlabelSpruce)));
                for (final Endpoint round : unlabeledNumbers) {
                    items.add(new EndpointItem(round, stableIdFor(round.toString())));
                }
            }

            // Clearing the snapshot makes the next search copy this new list.
            filteredItems = null;
            notifyDataSetChanged();
        }

        /**
         * Positions index the current items, which is the filtered list while a search is active.
         */
        private ListItem getItem(final int position) {
            return items.get(position);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder viewHolder = null;
            View view;
            // viewType is the layout id returned by getViewType, so each layout maps to its own
            // holder.
            switch (viewType) {
                case R.layout.item_text_number_selection: {
                    final TextBaseBinding2 binding = TextBaseBinding2.inflate(inflater, parent, false);
                    view = binding.getRoot();
                    viewHolder = new TextViewHolder(view);
                    break;
                }
                case R.layout.item_person_with_subtitle: {
                    final ListItemBaseBinding binding = ListItemBaseBinding.inflate(inflater, parent, false);
                    view = binding.getRoot();
                    viewHolder = new EndpointViewHolder(view);
                    break;
                }
                case R.layout.item_attach_visit_heading: {
                    final AttachVisitHeadingBinding binding = AttachVisitHeadingBinding.inflate(inflater, parent, false);
                    view = binding.getRoot();
                    viewHolder = new HeadingViewHolder(view);
                    break;
                }
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).getViewType();
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getStableId();
        }

        private class EndpointFilter extends Filter {

            /**
             * Adds the item and returns true on the first test that passes: a prefix of the whole
             * value, a prefix of a word that starts with a letter or digit, or a substring of the
             * value with non-alphanumerics removed. The query arrives already lowercased. Null or
             * empty values never match.
             */
            private boolean matchEndpoint(final String query,
                                          final List<ListItem> results,
                                          final EndpointItem endpointItem,
                                          final String endpointValue) {
                if (TextUtils.isEmpty(endpointValue)) {
                    return false;
                }
                String lowerValue = endpointValue.toLowerCase(Locale.US);

                if (lowerValue.startsWith(query)) {
                    results.add(endpointItem);
                    return true;
                }

                // The search term may represent the first letter of a word.
                BreakIterator iterator = BreakIterator.getWordInstance(Locale.US);
                iterator.setText(lowerValue);
                int start = iterator.first();
                int end = iterator.next();
                // Word instances also return segments for spaces and punctuation, which the
                // first-character check skips. Example: '(555) 123-4567' with query '123' fails
                // the prefix test, then '(', '555', ')', ' ', '123' are tried in turn and '123'
                // matches.
                while (end != BreakIterator.DONE) {
                    String word = lowerValue.substring(start, end);
                    char first = word.charAt(0);
                    if (Character.isLetterOrDigit(first) && word.startsWith(query)) {
                        results.add(endpointItem);
                        return true;
                    }

                    start = end;
                    end = iterator.next();
                }

                // The search term may appear once punctuation and spaces are stripped.
                String filtered = stripNonAlnum(lowerValue);
                // Example: query '5551' misses both earlier tests on '(555) 123-4567' but is
                // contained in the stripped '5551234567'. The query itself is not stripped.
                if (filtered.contains(query)) {
                    results.add(endpointItem);
                    return true;
                }

                return false;
            }

            private String stripNonAlnum(final CharSequence source) {
                final StringBuilder builder = new StringBuilder();

                int len = source.length();
                for (int i = 0; i < len; i++) {
                    char ch = source.charAt(i);
                    if (Character.isLetterOrDigit(ch)) {
                        builder.append(ch);
                    }
                }
                return builder.toString();
            }

            /**
             * Runs on the filter's worker thread. The first call snapshots the full item list into
             * filteredItems, so later queries search that list rather than the previous result.
             */
            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                final FilterResults results = new FilterResults();

                if (filteredItems == null) {
                    synchronized (lock) {
                        filteredItems = new ArrayList<>(items);
                    }
                }

                // With a non-empty query only endpoint rows can match, so headings and the header
                // text drop out; an empty query returns a copy of the full snapshot, which
                // restores them.
                if (prefix != null && prefix.length() != 0) {
                    final String prefixString = prefix.toString().toLowerCase(Locale.US);

                    final List<ListItem> temporary;
                    synchronized (lock) {
                        temporary = new ArrayList<>(filteredItems);
                    }
                    final int count = temporary.size();

                    final List<ListItem> results2 = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        final ListItem item = temporary.get(i);

                        if (item instanceof EndpointItem) {
                            final EndpointItem endpointItem = (EndpointItem) item;

                            // Fields are tried in the order display value, label, id; the first
                            // match adds the item, so it is added at most once.
                            if (matchEndpoint(prefixString, results2, endpointItem, endpointItem.endpoint.getDisplayValue())) continue;
                            if (matchEndpoint(prefixString, results2, endpointItem, endpointItem.endpoint.getLabel())) continue;
                            if (matchEndpoint(prefixString, results2, endpointItem, endpointItem.endpoint.getId())) continue;
                        }
                    }

                    results.values = results2;
                    results.count = results2.size();
                } else {
                    final List<ListItem> list;
                    synchronized (lock) {
                        list = new ArrayList<>(filteredItems);
                    }
                    results.values = list;
                    results.count = list.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread; the result list replaces items, and filteredItems keeps
                // the full list for the next query.
                items = (List<ListItem>) results.values;
                notifyDataSetChanged();
            }

        }

        @Override
        public Filter getFilter() {
            // Created on first use and reused, so every query goes through the same Filter
            // instance.
            if (filter == null) {
                filter = new EndpointFilter();
            }
            return filter;
        }
    }
}
