/*
 * Loads one visit by the id passed in the arguments and shows its name together with its status
 * entries. The response is stored in visit and drawn by renderVisit, which asks createVisitView
 * for a view. That method builds form data from the visit's layout and the patient's gender and
 * age, reads the status entries from it, then releases the form data. A missing id closes the
 * activity, and a visit whose form data cannot be built shows nothing.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.local.wire.KeyValuePair;
import com.zalrelin.messenger.communication.local.wire.VisitData;
import com.zalrelin.messenger.communication.local.wire.VisitStatus;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.responses.Visit;
import com.zalrelin.messenger.communication.network.responses.VisitPayload;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.databinding.ItemVisitBinding;
import com.zalrelin.messenger.databinding.ItemVisitStatusBinding;
import app.binding.VisitBinding;
import com.zalrelin.messenger.visits.forms.VisitFormData;
import com.zalrelin.messenger.visits.forms.VisitFormBuilder;
import okio.ByteString;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmittedVisitsFragment extends NetworkFragment {
    private VisitBinding binding;

    private Visit visit;

    private void showContent() {
        binding.progress.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        binding.progress.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
    }

    private void renderVisit() {
        // Clears earlier views first so a second render does not stack a duplicate. The single
        // visit goes through the same loop as a list would, and a null view from createVisitView
        // is skipped.
        if (visit == null) return;

        binding.visits.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        List<Visit> list = new ArrayList<>();
        list.add(visit);

        for (Visit v : list) {
            View visitView = createVisitView(v, inflater, binding.visits);
            if (visitView != null) binding.visits.addView(visitView);
        }
    }

    private void loadVisit(String visitId) {
        showLoading();

        Callback<VisitPayload> visitCallback = new Callback<VisitPayload>() {
            @Override
            public void onResponse(Call<VisitPayload> call, Response<VisitPayload> response) {
                showContent();

                // An error response has no body, so it leaves the screen without a visit.
                if (!response.isSuccessful() || response.body() == null) return;
                visit = response.body().data.visit;
                renderVisit();
            }

            @Override
            public void onFailure(Call<VisitPayload> call, Throwable t) {
                // A canceled call returns without touching the views or showing an error.
                if (call.isCanceled()) return;
                showContent();
                BaymaxUtils.showThrowable(SubmittedVisitsFragment.this, t);
            }
        };
        Call<VisitPayload> call = Api.getService().visit(visitId);
        timber.log.Timber.d("visit with id:" + visitId);
        trackRequest(call, visitCallback);
    }

    private View createStatusView(VisitStatus.StatusEntry statusEntry, LayoutInflater inflater, ViewGroup container) {
        TextView statusView = (TextView) ItemVisitStatusBinding.inflate(inflater, container, false).s();
        statusView.setText(statusEntry.name);
        return statusView;
    }

    /**
     * Builds the input for VisitFormBuilder: the layout string as bytes in the platform default
     * charset, the submitted flag, the visit id, the Android platform, and two key-value pairs
     * named gender and age_in_years.
     */
    private VisitFormData buildVisitData(Visit v) throws Exception {
        ByteString layout = ByteString.of(v.layoutContainer.getBytes());
        List<KeyValuePair> kvps = new ArrayList<>();
        // Locale.US keeps the lowercasing independent of the device language.
        String gender = v.entity.gender.name().toLowerCase(Locale.US);
        // Age is the difference of years only, so a birth year 40 years before the current one
        // gives "40" for the whole current year.
        String age = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - v.entity.dob.year);
        kvps.add(new KeyValuePair.Builder().key("gender").value(gender).build());
        kvps.add(new KeyValuePair.Builder().key("age_in_years").value(age).build());
        VisitData visitData = new VisitData.Builder()
            .is_submitted(v.submitted)
            .layout(layout)
            .patient_visit_id(v.getId())
            .pairs(kvps)
            .platform(VisitData.Platform.ANDROID)
            .build();
        return VisitFormBuilder.build(visitData);
    }

    /**
     * Any exception while building the form data or the views is printed and becomes a null view,
     * which renderVisit leaves out.
     */
    private View createVisitView(Visit v, LayoutInflater inflater, ViewGroup recycler) {
        try {
            ItemVisitBinding b = ItemVisitBinding.inflate(inflater, recycler, false);

            List<VisitStatus.StatusEntry> statusEntries;
            VisitFormData visitFormData = buildVisitData(v);
            VisitStatus visitStatus = visitFormData.getStatus();
            statusEntries = visitStatus.entries;

            b.name.setText(v.name);

            int statusSize = statusEntries.size();
            ViewGroup parent = b.statuses;
            // A divider line goes between status entries but not after the last one, so 3 entries
            // give status, line, status, line, status.
            for (int k = 0; k < statusSize; k++) {
                parent.addView(createStatusView(statusEntries.get(k), inflater, parent));

                if (k != statusSize - 1) {
                    parent.addView(inflater.inflate(R.layout.line_horizontal, parent, false));
                }
            }
            VisitFormBuilder.release(visitFormData);
            return b.s();
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VisitBinding.inflate(inflater, container, false);
        return binding.s();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.visit));

        String tempId = getArguments().getString("visit_id");
        if (tempId != null) {
            loadVisit(tempId);
        } else {
            // Without a visit_id there is nothing to load, so the activity is closed.
            getActivity().finish();
        }
    }
}
