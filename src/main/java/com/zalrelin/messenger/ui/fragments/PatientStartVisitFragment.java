/*
 * Runs a full-screen bottom sheet from which a patient starts, resumes or deletes a visit for one
 * thread. onCreateContentView builds the list and then calls loadVisitLayouts. That request's
 * result goes to handleVisitLayouts, which offers the newest draft in a continue dialog (request
 * code 100) and fills the adapter with the startable layouts. Tapping a layout calls createVisit2,
 * which opens the new visit. Dialog results come back as DialogResult events while the fragment is
 * resumed. Code 100 either resumes the draft or opens a delete confirmation (code 200), and a
 * confirmed delete calls deleteVisit2. showLoading and showContent swap the list and the progress
 * bar.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemPatientVisitBinding;
import app.binding.PatientStartVisitFragmentBinding;
import app.binding.PatientVisitHeaderBinding;
import app.ui.DialogResult;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.CreateVisitInput;
import com.zalrelin.messenger.communication.network.requests.DeleteVisitInput;
import com.zalrelin.messenger.communication.network.responses.Account;
import com.zalrelin.messenger.communication.network.responses.CreateVisitPayload;
import com.zalrelin.messenger.communication.network.responses.DeleteVisitPayload;
import com.zalrelin.messenger.communication.network.responses.Visit;
import com.zalrelin.messenger.communication.network.responses.VisitLayoutsPatientPayload;
import com.zalrelin.messenger.errors.LegacyError;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.DimensionUtils;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.SpacingItemDecoration;
import com.zalrelin.messenger.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.Subscribe;

public class PatientStartVisitFragment extends FullScreenBottomSheet {

    /**
     * Set in onCreateContentView and cleared in onDestroyView. showLoading and showContent check
     * it for null because network callbacks can finish after the view is gone.
     */
    private PatientStartVisitFragmentBinding binding;

    private VisitAdapter adapter;
    /**
     * Read from the "thread_id" argument, or "" when it is absent. It is sent with every layout,
     * create and delete request and passed into each visit intent.
     */
    private String threadId;

    /**
     * Holders take no data in bind(); header and footer hold their text, and visit rows look up
     * their visit by adapter position.
     */
    private abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void bind();
    }

    private class HeaderViewHolder extends BaseViewHolder {

        private final String text;

        @Override
        protected void bind() {
            TextView textView = (TextView) this.itemView;
            textView.setText(text);
        }

        public HeaderViewHolder(String text, View itemView) {
            super(itemView);
            this.text = text;
        }
    }

    private class FooterViewHolder extends BaseViewHolder {

        private final String text;

        @Override
        protected void bind() {
            TextView textView = (TextView) this.itemView;
            textView.setText(text);
        }

        public FooterViewHolder(String text, View itemView) {
            super(itemView);
            this.text = text;
        }
    }

    /**
     * Adapter position 0 is the header, so position − 1 indexes into the visit list; for example
     * position 1 maps to visits[0]. Both the click and bind() skip NO_POSITION, which is reported
     * while the holder is detached or its position is pending.
     */
    private class VisitItemViewHolder extends BaseViewHolder {

        public VisitItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    itemView.getContext();
                    Visit visit = adapter.getVisitAt(position - 1);
                    // Starts a visit from the tapped layout for this fragment's thread.
                    createVisit2(visit, threadId);
                }
            });
        }

        @Override
        protected void bind() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Visit visit = adapter.getVisitAt(position - 1);

            MaterialButton button = (MaterialButton) this.itemView;
            button.setText(visit.name);

        }
    }

    /**
     * Lays out a header row, one row per visit and a footer row. The header and footer texts are
     * fixed when the adapter is built in onCreateContentView.
     */
    private class VisitAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        private List<Visit> visits = new ArrayList<>();
        private final String headerText;
        private final String footerText;

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bind();
        }

        /**
         * A null list is replaced by an empty one so getItemCount and getVisitAt never dereference
         * null; notifyDataSetChanged then rebinds every row.
         */
        public void setVisits(List<Visit> visits) {
            this.visits = visits;
            if (visits == null) {
                this.visits = new ArrayList<>();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // An empty list shows nothing at all, not even header and footer. Otherwise the count
            // adds two rows; for example 3 visits give 5 rows: header 0, visits 1–3, footer 4.
            int size = visits.size();
            if (size == 0) {
                return 0;
            }
            return size + 2;
        }

        /**
         * Returns 0 for the header, 2 for the last row and 1 for visit rows, and
         * onCreateViewHolder switches on the same numbers. With 3 visits, position 4 is the
         * footer.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            }

            if (position == getItemCount() - 1) {
                return 2;
            }

            return 1;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    PatientVisitHeaderBinding headerBinding = PatientVisitHeaderBinding.inflate(LayoutInflater.from(PatientStartVisitFragment.this.getContext()), parent, false);
                    return new HeaderViewHolder(headerText, headerBinding.getRoot());
                case 1:
                    ItemPatientVisitBinding itemBinding = ItemPatientVisitBinding.inflate(LayoutInflater.from(PatientStartVisitFragment.this.getContext()), parent, false);
                    return new VisitItemViewHolder(itemBinding.getRoot());
                case 2:
                    // The footer reuses the header layout and differs only by its text.
                    PatientVisitHeaderBinding footerBinding = PatientVisitHeaderBinding.inflate(LayoutInflater.from(PatientStartVisitFragment.this.getContext()), parent, false);
                    return new FooterViewHolder(footerText, footerBinding.getRoot());
            }
            return null;
        }

        private Visit getVisitAt(int index) {
            return visits.get(index);
        }

        private VisitAdapter(String headerText, String footerText) {
            super();
            this.headerText = headerText;
            this.footerText = footerText;
        }
    }

    /**
     * Only the last entry of the draft list is offered. Its id is stored in the dialog arguments
     * so the result event can name the draft to resume or delete. The layout list is set either
     * way, so it is still shown behind the dialog.
     */
    private void handleVisitLayouts(VisitLayoutsPatientPayload payload) {

        List<Visit> drafts = payload.data.patientInitiatedVisitDrafts.items;
        if (CollectionUtils.isNotEmpty(drafts)) {
            Visit lastDraft = drafts.get(drafts.size() - 1);

            if (lastDraft != null) {
                Bundle arguments = new Bundle();
                arguments.putString("id", lastDraft.getId());

                // request code 100: continue-visit dialog
                MessageDialogFragment.MessageDialogBuilder builder = new MessageDialogFragment.MessageDialogBuilder()
                    .setTag("com.zalrelin.messenger.ui.fragments.PatientStartVisitFragment").setRequestCode(100)
                    .setArguments(arguments)
                    .setCancelable(false)
                    .setHeading(getString(R.string.continue_visit_title))
                    .setTitle(getString(R.string.continue_visit_message, lastDraft.name))
                    .setPositiveText(getString(R.string.continue_visit))
                    .setNegativeText(getString(R.string.delete_visit));
                builder.setMessageRes(ContextCompat.getColor(getContext(), R.color.orange_6));
                // The dialog is shown on the child fragment manager. Its button result is not
                // returned directly; it is posted as a DialogResult carrying the tag and request
                // code set above.
                builder.show3(getChildFragmentManager(), "MessageDialogFragment_continue_visit");
            }
        }

        List<Visit> visits = payload.data.visitLayoutsForPatientInitiatedVisits.items;
        adapter.setVisits(visits);
    }

    /**
     * Leaves the progress bar showing on success, because the sheet is left for the visit screen
     * and asks to be dismissed once stopped. Failure or an error response restores the list and
     * reports the error; a missing account restores the list without a message.
     */
    private void createVisit2(Visit visit, String threadId) {
        showLoading();
        Call<CreateVisitPayload> call = Api.getService().createVisit(new CreateVisitInput(visit.getId(), Session.getOrganizationId(), threadId));
        enqueueCall(call, new Callback<CreateVisitPayload>() {

            @Override
            public void onResponse(Call<CreateVisitPayload> call, Response<CreateVisitPayload> response) {
                if (!ResponseUtils.isResponseSuccessful(response)) {
                    showContent();
                    LegacyError.INSTANCE.showFragmentError(PatientStartVisitFragment.this, ResponseUtils.getError(response));
                    return;
                }

                Account account = Session.getAccount();
                if (account == null) {
                    showContent();
                    return;
                }

                CreateVisitPayload payload = response.body();
                // The new visit id comes from the response body, and "show_save_draft" is set on
                // this intent just as it is when a draft is resumed.
                Intent visitIntent = account.buildVisitIntent(getContext(), payload.data.createVisit.visit.getId(), threadId);
                visitIntent.putExtra("show_save_draft", true);
                startActivity(visitIntent);
                requestDismissOnStop();
            }

            @Override
            public void onFailure(Call<CreateVisitPayload> call, Throwable t) {
                showContent();
                LegacyError.INSTANCE.showThrowable(t, PatientStartVisitFragment.this);
            }
        });
    }

    /**
     * Restores the list in every outcome. A successful delete does nothing more, so the list is
     * not reloaded; only failures are reported.
     */
    private void deleteVisit2(String id, String threadId) {
        showLoading();
        Call<DeleteVisitPayload> call = Api.getService().deleteVisit(new DeleteVisitInput(id, threadId));
        enqueueCall(call, new Callback<DeleteVisitPayload>() {

            @Override
            public void onResponse(Call<DeleteVisitPayload> call, Response<DeleteVisitPayload> response) {
                showContent();
                if (ResponseUtils.isResponseSuccessful(response)) {
                    return;
                }
                LegacyError.INSTANCE.showFragmentError(PatientStartVisitFragment.this, ResponseUtils.getError(response));
            }

            @Override
            public void onFailure(Call<DeleteVisitPayload> call, Throwable t) {
                showContent();
                LegacyError.INSTANCE.showThrowable(t, PatientStartVisitFragment.this);
            }
        });
    }

    /**
     * Requests both the patient's drafts and the startable layouts for the current organization
     * and thread. Every outcome restores the list, and only a successful body reaches
     * handleVisitLayouts.
     */
    private void loadVisitLayouts() {
        showLoading();
        Call<VisitLayoutsPatientPayload> call = Api.getService().visitLayoutsForPatientInitiatedVisits(Session.getOrganizationId(), threadId);
        enqueueCall(call, new Callback<VisitLayoutsPatientPayload>() {

            @Override
            public void onResponse(Call<VisitLayoutsPatientPayload> call, Response<VisitLayoutsPatientPayload> response) {
                showContent();

                if (!ResponseUtils.isResponseSuccessful(response)) {
                    LegacyError.INSTANCE.showFragmentError(PatientStartVisitFragment.this, ResponseUtils.getError(response));
                    return;
                }

                VisitLayoutsPatientPayload payload = response.body();
                handleVisitLayouts(payload);
            }

            @Override
            public void onFailure(Call<VisitLayoutsPatientPayload> call, Throwable t) {
                showContent();
                LegacyError.INSTANCE.showThrowable(t, PatientStartVisitFragment.this);
            }
        });
    }

    /**
     * Does nothing once the view is destroyed. It and showLoading always set the list and the
     * progress bar to opposite visibilities.
     */
    private void showContent() {
        if (binding == null) {
            return;
        }
        DimensionUtils.setVisibilityIfChanged(binding.list, View.VISIBLE);
        DimensionUtils.setVisibilityIfChanged(binding.progressBar, View.GONE);
    }

    private void showLoading() {
        if (binding == null) {
            return;
        }
        DimensionUtils.setVisibilityIfChanged(binding.list, View.GONE);
        DimensionUtils.setVisibilityIfChanged(binding.progressBar, View.VISIBLE);
    }

    @Nullable
    @Override
    protected View onCreateContentView() {
        binding = PatientStartVisitFragmentBinding.inflate(LayoutInflater.from(getContext()));

        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_clear_material);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSheetOnBack();
            }
        });

        binding.toolbar.setTitle(R.string.start_a_visit);

        setBackgroundTint(binding.coordinatorLayout, R.color._006B9B);

        String headerText = getString(R.string.patient_start_visit_header);
        String footerText = getString(R.string.patient_start_visit_footer);

        // The adapter exists before the list is shown and before the request is sent, so
        // handleVisitLayouts always has a target.
        adapter = new VisitAdapter(headerText, footerText);
        binding.list.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(linearLayoutManager);
        binding.list.addItemDecoration(new SpacingItemDecoration(((int) DimensionUtils.dpToPx(10))));

        // The list is made visible first, and loadVisitLayouts switches straight to the progress
        // bar until its response arrives.
        showContent();
        loadVisitLayouts();

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.VisitAttachmentDialogTheme);

        Bundle arguments = getArguments();
        // Missing arguments or a missing key both give "", so threadId is never null.
        threadId = arguments != null ? arguments.getString("thread_id", "") : "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Results tagged for other screens are ignored. getWhich is matched against the request codes
     * given to the builders: 100 for continue and 200 for delete.
     */
    @Subscribe
    public void onMessageDialogButtonPressEvent(DialogResult result) {
        if (!result.hasTag("com.zalrelin.messenger.ui.fragments.PatientStartVisitFragment")) {
            return;
        }

        switch (result.getWhich()) {
            // continue-visit dialog
            case 100:
                // Resumes the draft whose id was stored in the dialog arguments, then asks the
                // sheet to dismiss once stopped. It returns quietly when there is no account or no
                // extras.
                if (result.isPositive()) {
                    Account account = Session.getAccount();
                    BaseBundle extras = result.getExtras();
                    if (account == null || extras == null) {
                        return;
                    }
                    Intent visitIntent = account.buildVisitIntent(getContext(), extras.getString("id"), threadId);
                    visitIntent.putExtra("show_save_draft", true);
                    startActivity(visitIntent);
                    requestDismissOnStop();
                } else if (result.isCancelled()) {
                    Bundle extras = result.getExtras();
                    String id = extras.getString("id");

                    Bundle arguments = new Bundle();
                    arguments.putString("id", id);

                    MessageDialogFragment.MessageDialogBuilder builder = new MessageDialogFragment.MessageDialogBuilder()
                        .setTag("com.zalrelin.messenger.ui.fragments.PatientStartVisitFragment").setRequestCode(200)
                        .setArguments(arguments)
                        .setCancelable(false)
                        .setTitle(getString(R.string.msg_delete_visit))
                        .setPositiveText(getString(R.string.delete_visit))
                        .setTitleRes(ContextCompat.getColor(getContext(), R.color.orange_6))
                        .setNegativeText(getString(R.string.cancel));
                    builder.show3(getChildFragmentManager(), "MessageDialogFragment_delete_visit");
                }
                break;
            // delete-visit confirmation dialog
            case 200:
                // A confirmed delete removes the stored draft. Cancelling the confirmation closes
                // the whole sheet rather than returning to the continue dialog.
                if (result.isPositive()) {
                    BaseBundle extras = result.getExtras();
                    String id = extras.getString("id");
                    deleteVisit2(id, threadId);
                } else if (result.isCancelled()) {
                    hideSheet();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The subscription lasts only between onResume and onPause, so dialog results are handled
        // only while this sheet is in the foreground.
        EventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.register(this);
    }
}
