/*
 * Lets the user search for and pick one answer to a question form. The question arrives as
 * protobuf bytes and is parsed in onCreate. The toolbar's search view sends each text change and
 * submit to search, which keeps one request running at a time on the io scheduler and hands
 * results to the adapter on the main thread. Tapping a row calls choose, which sets the activity's
 * result and finishes it.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.responses.VisitAutocompleteSearchResultPayload;
import com.zalrelin.messenger.errors.LegacyError;

import java.util.ArrayList;
import java.util.List;

import app.questionnaire.QuestionForm;
import butterknife.Unbinder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Picks one answer of a visit's auto-complete question (IntentFactory.autoCompleteChooserIntent,
 * arguments "question" and "title"): the typed text is searched with visitAutocompleteSearch, and
 * the tapped result's title goes back to AutoCompleteQuestionModel as the "name" extra, with the
 * question's id as "question_id".
 */
public class AutoCompleteChooserFragment extends BaseFragment {
    /**
     * These are not assigned in this class; they are read only after onCreateView creates the view
     * binding for this fragment.
     */
    View progress;
    RecyclerView recyclerView;

    private Unbinder unbinder;
    private QuestionForm question;
    private Disposable search;
    private final ResultAdapter adapter = new ResultAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Bytes that do not parse as a QuestionForm are rethrown unchecked, so a bad argument
            // stops the fragment at creation instead of leaving question unset.
            question = QuestionForm.parseFrom(requireArguments().getByteArray("question"));
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_auto_complete_chooser, container, false);
        unbinder = new AutoCompleteChooserFragment_ViewBinding(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        setToolbar(toolbar);
        setToolbarDisplayHomeAsUpEnabled(true);
        setToolbarTitle(requireArguments().getString("title"));
        toolbar.inflateMenu(R.menu.search_view);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        searchView.setQueryHint(question.getPlaceholderText());
        // Both submit and every text change run search, so submitting the text already shown sends
        // the same request again.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                search(newText);
                return true;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The progress view stays hidden until the first non-empty search starts.
        progress.setVisibility(View.GONE);
    }

    /** Each new text drops the search still running; empty text clears the list. */
    private void search(String query) {
        if (search != null) {
            // Disposing the earlier request keeps a slower old reply from overwriting newer
            // results: typing "ab" after "a" drops the reply for "a".
            search.dispose();
        }
        if (TextUtils.isEmpty(query)) {
            // No request is sent for empty text, and the progress view that a running search left
            // visible is hidden.
            adapter.setResults(new ArrayList<>());
            progress.setVisibility(View.GONE);
            return;
        }
        progress.setVisibility(View.VISIBLE);
        // A question without a "source" param sends an empty source.
        String source = question.getParams().get("source");
        // The chooser gets no visit id, and the search document does not read one.
        search = Api.getService()
                .visitAutocompleteSearch(query, question.getQuestionInfo().getId(), source == null ? "" : source, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payload -> {
                    progress.setVisibility(View.GONE);
                    // A success with no data shows an empty list without an error; an unsuccessful
                    // reply also clears the list and shows an error with no message of its own.
                    if (payload.isSuccess() && payload.data != null && payload.data.visitAutocompleteSearch != null) {
                        adapter.setResults(payload.data.visitAutocompleteSearch);
                    } else {
                        adapter.setResults(new ArrayList<>());
                        if (!payload.isSuccess()) {
                            LegacyError.INSTANCE.showThrowable(new IllegalStateException(), this);
                        }
                    }
                }, throwable -> {
                    // On a transport error, the previous results stay in the list.
                    progress.setVisibility(View.GONE);
                    LegacyError.INSTANCE.showThrowable(throwable, this);
                });
    }

    private void choose(VisitAutocompleteSearchResultPayload.VisitAutocompleteSearchResult result) {
        Activity activity = requireActivity();
        // Finishing the activity right after setting the result returns the pick to the caller at
        // once.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("name", result.title).putExtra("question_id", question.getQuestionInfo().getId()));
        activity.finish();
    }

    @Override
    public void onDestroyView() {
        if (search != null) {
            // Disposing stops a pending reply from touching progress or the adapter once the views
            // are unbound.
            search.dispose();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    private class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<VisitAutocompleteSearchResultPayload.VisitAutocompleteSearchResult> results = new ArrayList<>();

        void setResults(List<VisitAutocompleteSearchResultPayload.VisitAutocompleteSearchResult> results) {
            // The given list is kept as it is and all rows are redrawn, with no diffing.
            this.results = results;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // The holder is an empty anonymous subclass, because RecyclerView.ViewHolder is
            // abstract and the row needs no fields.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VisitAutocompleteSearchResultPayload.VisitAutocompleteSearchResult result = results.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(result.title);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(result.subtitle);
            // The listener is set on every bind, so a recycled row picks the result now at its
            // position.
            holder.itemView.setOnClickListener(v -> choose(result));
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    }
}
