/*
 * Lets the user pick tags for one thread, including new tags typed into a search field. onCreate
 * starts one request for the organization's tag list and the thread's current tags. applyTags
 * fills the adapter once both the view and that response exist, in whichever order they arrive,
 * and marks the current tags as selected. Typing filters the list through TagFilter. When the
 * typed text is not already among the filtered tags, it is offered as a new row marked by a
 * TagSpan. On leaving, the selection is compared with the original tags and only the difference is
 * sent in one update request; leaving by back asks first.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.core.events.RefreshEvent;
import com.zalrelin.messenger.core.events.ThreadUpdatedEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.UpdateThreadInput;
import com.zalrelin.messenger.communication.network.responses.ThreadTagListPayload;
import com.zalrelin.messenger.communication.network.responses.UpdateThreadPayload;
import com.zalrelin.messenger.databinding.FragmentAddTagsBinding;
import com.zalrelin.messenger.databinding.ItemTagBinding;
import com.zalrelin.messenger.threads.ThreadsFragment;
import com.zalrelin.messenger.ui.BaseActivity;
import com.zalrelin.messenger.ui.helper.CharacterInputFilter;
import com.zalrelin.messenger.ui.helper.DialogTagOwner;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.FontUtils;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.SimpleTextWatcher;
import com.zalrelin.messenger.utils.TextUtils2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTagsFragment extends NetworkFragment implements BaseActivity.DialogResultListener, DialogTagOwner {
    private FragmentAddTagsBinding binding;
    private TagsAdapter adapter;
    private ModalProgress.ModalProgressHelper progress;
    private String threadId;
    /**
     * Tag list taken from the load response. It stays null until that request succeeds, which
     * applyTags checks.
     */
    private ThreadTagListPayload.ThreadTagListResponse threadTagListResponse;
    /**
     * Guards the copies of TagsAdapter.allTags taken in performFiltering, which runs on the
     * Filter's worker thread rather than the main thread.
     */
    private final Object filterLock = new Object();
    /**
     * Tags the thread had when loaded; saveTags compares the selection against these. Null until
     * the load succeeds.
     */
    private List<String> tags;
    /**
     * Set by every addTag and removeTag, but not by the initial marking in applyTags. While it is
     * false, saveTags just closes the screen.
     */
    private boolean tagsChanged;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach, which runs before onCreate, because loadTags in onCreate shows it
        // straight away.
        progress = new ModalProgress.ModalProgressHelper(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new TagsAdapter(LayoutInflater.from(getContext()));
        // The fragment must be created with arguments holding a "threadId" string; both the load
        // and the update request use it.
        threadId = getArguments().getString("threadId");

        setHasOptionsMenu(true);

        // Loading starts before any view exists, so the response may arrive before or after
        // onViewCreated; applyTags handles both orders.
        loadTags();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.done, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddTagsBinding.inflate(inflater, container, false);
        return binding.s();
    }

    @Override
    public void onDetach() {
        progress = null;
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Done sends the changes at once, without the confirmation dialog that back shows.
        if (item.getItemId() == R.id.done) {
            saveTags(false);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSupportActionBar((Toolbar)binding.toolbar.s());
        setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.add_tags));

        // Only letters and digits, as Character.isLetterOrDigit defines them, can be typed, so any
        // tag created on this screen has no spaces.
        final CharacterInputFilter filter = new CharacterInputFilter(new CharacterInputFilter.CharacterValidator() {
            @Override
            public boolean isValid(char c) {
                return isTagCharacter(c);
            }
        });

        binding.tagInput.setFilters(new InputFilter[]{filter});
        binding.tagInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Each edit reruns the filter. Clearing the field, which addTag, removeTag and
                // addAllTags all do, resets the list to every known tag, because an empty
                // constraint matches everything.
                adapter.getFilter().filter(editable.toString());
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Covers the case where the load response arrived before the view existed.
        applyTags();
    }

    @Override
    public void onDialogNegative(int requestCode, Bundle data) {
        // 200 is the request code of the dialog shown by saveTags(true). This branch closes the
        // screen without sending the pending changes.
        if (requestCode == 200) {
            getActivity().finish();
        }
    }

    @Override
    public void onDialogPositive(int requestCode, Bundle data) {
        // This branch sends the pending changes.
        if (requestCode == 200) {
            saveTags(false);
        }
    }

    @Override
    public boolean matchesDialogTag(String tag) {
        // Must equal the tag that saveTags sets on its confirmation dialog.
        return TextUtils.equals(tag, "com.zalrelin.messenger.ui.fragments.AddTagsFragment");
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed. With no changes saveTags closes the screen; otherwise it asks
        // whether to save.
        saveTags(true);
        return true;
    }

    private void saveTags(boolean exiting) {
        if (!tagsChanged) {
            getActivity().finish();
            return;
        }
        List<CharSequence> addTags = adapter.getSelectedTags();
        final List<String> removeTags = new ArrayList<>();

        List<String> stringAddTags = new ArrayList<>();
        for (CharSequence s : addTags) {
            stringAddTags.add(s.toString());
        }

        // Tags the thread already had are only sent when they were deselected
        if (CollectionUtils.isNotEmpty(tags)) {
            // Example: with original tags [a, b] and selection {b, c}, a is not selected so it
            // goes to removeTags, and b is selected so it is dropped from the additions. The
            // request then adds [c] and removes [a].
            for (String tag : tags) {
                if (!stringAddTags.contains(tag)) {
                    removeTags.add(tag);
                }
                // Removing unconditionally is harmless when the tag is absent, and it leaves only
                // newly chosen tags in stringAddTags.
                stringAddTags.remove(tag);
            }
        }

        // The lists built above are discarded on this path. Choosing save in the dialog calls
        // saveTags(false), which rebuilds them from the selection at that time.
        if (exiting) {
            MessageDialogFragment.MessageDialogBuilder dialogBuilder = new MessageDialogFragment.MessageDialogBuilder();
            dialogBuilder.setTag("com.zalrelin.messenger.ui.fragments.AddTagsFragment");
            dialogBuilder.setRequestCode(200);
            dialogBuilder.setTitle(getString(R.string.save_changes));
            dialogBuilder.setPositiveText(getString(R.string.save));
            dialogBuilder.setNegativeText(getString(R.string.cancel));
            dialogBuilder.show3(getChildFragmentManager(), "save_changes");
            return;
        }

        final UpdateThreadInput updateThreadInput = new UpdateThreadInput.UpdateThreadInputBuilder()
                .setThreadID(threadId)
                .setAddTags(stringAddTags)
                .setRemoveTags(removeTags)
                .createUpdateThreadInput();

        Call<UpdateThreadPayload> call = Api.getService().updateThreadTags(updateThreadInput);

        progress.show();
        trackRequest(call, new Callback<UpdateThreadPayload>() {
            @Override
            public void onFailure(Call<UpdateThreadPayload> call, Throwable t) {
                progress.hide();
                BaymaxUtils.showThrowable(AddTagsFragment.this, t);
            }

            @Override
            public void onResponse(Call<UpdateThreadPayload> call, Response<UpdateThreadPayload> response) {
                progress.hide();
                if (ResponseUtils.isResponseSuccessful(response)) {
                    // On success the updated thread is broadcast and the threads list is asked to
                    // refresh before the activity closes.
                    EventBus.post(new ThreadUpdatedEvent(response.body().data.updateThread.thread));
                    EventBus.post(new RefreshEvent(ThreadsFragment.class.getName()));

                    getActivity().finish();
                } else {
                    BaymaxUtils.showError(AddTagsFragment.this, ResponseUtils.getError(response));
                }
            }
        });
    }

    private void applyTags() {
        // Runs only when both the view and a non-empty tag list exist. It is called from
        // onViewCreated and from the load callback, and whichever call comes second fills the
        // list.
        if (binding == null || threadTagListResponse == null || !CollectionUtils.isNotEmpty((threadTagListResponse.items))) {
            return;
        }

        // Copies the response items into an array-backed list, which setTags then sorts in place.
        final CharSequence[] chars = threadTagListResponse.items.toArray(new CharSequence[0]);
        adapter.setTags(Arrays.asList(chars));
        if (CollectionUtils.isNotEmpty(tags)) {
            // Marks the thread's current tags as selected without setting tagsChanged, so an
            // untouched screen closes without a request.
            adapter.addAllTags(tags);
        }
    }

    private void loadTags() {
        progress.show();
        Call<ThreadTagListPayload> call = Api.getService().threadTags(Session.getOrganizationId(), threadId);
        trackRequest(call, new Callback<ThreadTagListPayload>() {
            @Override
            public void onFailure(Call<ThreadTagListPayload> call, Throwable t) {
                progress.hide();
                BaymaxUtils.showThrowable(AddTagsFragment.this, t);
            }

            @Override
            public void onResponse(Call<ThreadTagListPayload> call, Response<ThreadTagListPayload> response) {
                progress.hide();
                if (ResponseUtils.isResponseSuccessful(response)) {
                    ThreadTagListPayload.Data data = response.body().data;
                    // The full tag list and the thread's own tags come from the same response.
                    threadTagListResponse = data.threadTags;
                    tags = data.thread.getTags();

                    applyTags();
                } else {
                    BaymaxUtils.showError(AddTagsFragment.this, ResponseUtils.getError(response));
                }
            }
        });
    }

    /**
     * Returns the text held by a TagSpan on the first character of ch, or ch itself when there is
     * none. For a new-tag row built from the typed text "urgent", the row displays "urgent" plus
     * the will_be_added label, but this method returns "urgent".
     */
    private CharSequence unwrapSpan(CharSequence ch) {
        if (ch instanceof Spanned) {
            final TagSpan[] spans = ((Spanned) ch).getSpans(0, 1, TagSpan.class);
            if (spans != null && spans.length > 0) {
                ch = spans[0].text;
            }
        }

        return ch;
    }

    /**
     * Decides whether publishResults offers the typed text as a new row: never for empty text,
     * always when the filtered list is empty, and otherwise only when CollectionUtils.contains
     * does not find the text among the filtered tags.
     */
    private boolean canAddTag(List<CharSequence> tags, CharSequence sequence) {
        if (TextUtils.isEmpty(sequence)) {
            return false;
        }

        if (CollectionUtils.isEmpty(tags)) {
            return true;
        }

        return !CollectionUtils.contains(sequence, tags);
    }

    private boolean isTagCharacter(char c) {
        return Character.isLetterOrDigit(c);
    }

    /**
     * Row for one tag; a click toggles that tag in the adapter's selection.
     */
    private class TagViewHolder extends RecyclerView.ViewHolder {
        private final TagsAdapter adapter;
        final ItemTagBinding binding;
        private final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ItemTagBinding binding = (ItemTagBinding) androidx.databinding.f_2.a(v);

                final CharSequence sequence = binding.getTagName();
                if (binding.getSelected()) {
                    adapter.removeTag(sequence);
                    binding.setSelected(false);
                } else {
                    // A new tag entry carries its typed text in a span
                    final CharSequence secondary = unwrapSpan(sequence);
                    // Only the new-tag row differs from its unwrapped text. Its raw text goes to
                    // the top of allTags so that later filtering still lists the new tag after the
                    // offer row is gone. allTags is non-null here because the offer row only
                    // exists after a filter run, which creates allTags.
                    if (!TextUtils.equals(secondary, sequence)) {
                        adapter.allTags.add(0, secondary);
                    }

                    // addTag also clears the input, which triggers a refilter that drops the offer
                    // row.
                    adapter.addTag(secondary);
                    binding.setSelected(true);
                }

                adapter.notifyDataSetChanged();
            }
        };

        public TagViewHolder(TagsAdapter adapter, ItemTagBinding binding) {
            super(binding.s());
            this.binding = binding;
            this.adapter = adapter;
            binding.s().setOnClickListener(clickListener);
        }

        public void bind(CharSequence sequence) {
            binding.setTagName(sequence);
            // Selection is looked up by the row's text, so the new-tag row, whose displayed text
            // includes the label, does not show as selected.
            binding.setSelected(adapter.isTagSelected(sequence));
            binding.l();
        }
    }

    /**
     * visibleTags is what the list shows. allTags is the unfiltered set, copied from visibleTags
     * on the first filter run. selectedTags holds the chosen tags by text.
     */
    private class TagsAdapter extends RecyclerView.Adapter<TagViewHolder> implements Filterable {
        private final LayoutInflater inflater;
        private List<CharSequence> allTags;
        private List<CharSequence> visibleTags = new ArrayList<>();
        private HashSet<CharSequence> selectedTags = new HashSet<>();
        private TagFilter tagFilter;

        private TagsAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
            this.setHasStableIds(true);
        }

        @Override
        public Filter getFilter() {
            if (tagFilter == null) {
                tagFilter = new TagFilter();
            }
            return tagFilter;
        }

        @Override
        public int getItemCount() {
            return visibleTags.size();
        }

        @Override
        public long getItemId(int position) {
            // The id is the hash of the tag text, with the new-tag row hashed by its raw typed
            // text. A row therefore keeps its id across refilters, which the setHasStableIds(true)
            // call in the constructor relies on.
            return unwrapSpan(visibleTags.get(position)).hashCode();
        }

        /**
         * Returns a new list in HashSet iteration order, so callers can change it without touching
         * the selection.
         */
        public List<CharSequence> getSelectedTags() {
            List<CharSequence> results = new ArrayList<>();
            results.addAll(selectedTags);
            return results;
        }

        public boolean isTagSelected(CharSequence entity) {
            return selectedTags.contains(entity);
        }

        @Override
        public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
            holder.bind(visibleTags.get(position));
        }

        @NonNull
        @Override
        public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final ItemTagBinding binding = ItemTagBinding.inflate(inflater, parent, false);
            return new TagViewHolder(this, binding);
        }

        public void addAllTags(List<String> tagsToAdd) {
            binding.tagInput.setText("");
            selectedTags.addAll(tagsToAdd);
        }

        public void addTag(CharSequence sequence) {
            binding.tagInput.setText("");
            selectedTags.add(sequence);
            tagsChanged = true;
        }

        /**
         * Sorts the given list in place by plain String order, which is case-sensitive, so "Zeta"
         * sorts before "alpha".
         */
        public void setTags(List<CharSequence> tags) {
            Collections.sort(tags, new Comparator<CharSequence>() {
                @Override
                public int compare(CharSequence charSequence, CharSequence t1) {
                    return charSequence.toString().compareTo(t1.toString());
                }
            });

            // Only visibleTags is replaced; allTags keeps the copy taken on the first filter run,
            // if one has already happened.
            this.visibleTags = tags;
            notifyDataSetChanged();
        }

        public void removeTag(CharSequence sequence) {
            binding.tagInput.setText("");
            selectedTags.remove(sequence);
            tagsChanged = true;
        }

        private class TagFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // allTags is copied from whatever visibleTags holds at the first filter run and is
                // then kept.
                if (allTags == null) {
                    synchronized (filterLock) {
                        allTags = new ArrayList<>(visibleTags);
                    }
                }

                if (constraint == null || constraint.length() == 0) {
                    List<CharSequence> list;
                    synchronized (filterLock) {
                        list = new ArrayList<>(allTags);
                    }
                    results.values = list;
                    results.count = list.size();
                } else {
                    // Both the constraint and each tag are lowercased in Locale.US, so matching
                    // ignores case.
                    String prefixString = constraint.toString().toLowerCase(Locale.US);

                    List<CharSequence> values;
                    synchronized (filterLock) {
                        values = new ArrayList<>(allTags);
                    }

                    final int count = values.size();
                    final List<CharSequence> newValues = new ArrayList<>();

                    // Match the whole tag or any of its words by prefix
                    for (int i = 0; i < count; i++) {
                        final CharSequence value = values.get(i);
                        final String valueText = value.toString().toLowerCase(Locale.US);

                        // Example: typing "pri" keeps "Priority" through the whole-tag check and
                        // "high priority" through its second word, but not "April".
                        if (valueText.startsWith(prefixString)) {
                            newValues.add(value);
                        } else {
                            final String[] words = valueText.split(" ");
                            for (String word : words) {
                                if (word.startsWith(prefixString)) {
                                    newValues.add(value);
                                    // The break stops a tag from being added twice when several of
                                    // its words match.
                                    break;
                                }
                            }
                        }
                    }

                    results.values = newValues;
                    results.count = newValues.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, final FilterResults results) {
                // results.values is a fresh list built in performFiltering, so inserting the offer
                // row below does not change allTags.
                visibleTags = (List<CharSequence>) results.values;
                // Offer the typed text as a new tag at the top of the list
                if (canAddTag(visibleTags, constraint)) {
                    final TagSpan span = new TagSpan(constraint);
                    // The offer row shows the typed text, a space, then the will_be_added string,
                    // colored and set in the roboto-regular typeface.
                    CharSequence secondary = TextUtils2.colorize(getString(R.string.will_be_added), androidx.core.content.ContextCompat.getColor(getContext(), R.color.c_7D7C7E));
                    secondary = TextUtils2.withTypefaceSpan(secondary, FontUtils.getInstance().getTypeface("roboto-regular"));

                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder
                            .append(constraint)
                            .append(" ")
                            .append(secondary);
                    // The TagSpan covers only the first character, which is exactly where
                    // unwrapSpan looks. canAddTag has already ensured the constraint is non-empty.
                    builder.setSpan(
                            span,
                            0,
                            1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                    visibleTags.add(0, builder);
                }

                notifyDataSetChanged();
            }
        }
    }

    // Holds the typed text of a tag that does not exist yet
    private class TagSpan {
        private final CharSequence text;

        private TagSpan(CharSequence text) {
            this.text = text;
        }
    }
}
