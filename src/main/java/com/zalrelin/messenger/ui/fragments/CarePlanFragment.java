/*
 * Shows one care plan fetched by the "id" argument. While the request runs, a progress bar
 * replaces the sections layout; the payload is then bound to a data binding layout with one list
 * adapter for instructions and one for treatments. The payload field outlives the view, so when
 * the view is recreated bindCarePlan runs again from the stored payload without a new request. A
 * missing or empty id finishes the hosting activity instead.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.binding.CarePlanFragmentBinding;
import app.binding.CarePlanInstructionsBinding;
import app.binding.CarePlanTreatmentBinding;

import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.responses.CarePlanPayload;
import com.zalrelin.messenger.errors.LegacyError;
import com.zalrelin.messenger.utils.BindingListAdapter;
import com.zalrelin.messenger.utils.ResponseUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarePlanFragment extends NetworkFragment {
    private CarePlanFragmentBinding binding;
    /**
     * Null until the first successful response, and kept across onDestroyView.
     */
    private CarePlanPayload payload;

    /**
     * Requires a payload with data.carePlan and a live binding; it is called from loadCarePlan's
     * success path and from onViewCreated.
     */
    private void bindCarePlan() {
        showContent();

        final CarePlanPayload.CarePlan carePlan = payload.data.carePlan;
        // This works only because onViewCreated calls setToolbar before any binding happens.
        setToolbarTitle(carePlan.name);
        binding.setInflater(LayoutInflater.from(getContext()));
        binding.setCarePlan(carePlan);

        // Each card is made visible only for a non-empty list; a null or empty list leaves the
        // card at its layout visibility and sets no adapter.
        if ((carePlan.treatments != null) && (carePlan.treatments.size() > 0)) {
            binding.footerCard.setVisibility(View.VISIBLE);
            binding.setSecondHandler(new BindingListAdapter(carePlan.treatments) {
                @Override
                public ViewDataBinding getViewDataBinding(final Context ctx, final LayoutInflater inflater, final ViewGroup parent, final int position) {
                    final CarePlanTreatmentBinding binding = (CarePlanTreatmentBinding) super.getViewDataBinding(ctx, inflater, parent, position);
                    // Every treatment row gets the same value here, the plan's submittedTimestamp.
                    binding.setVariableId(carePlan.submittedTimestamp);
                    binding.executePendingBindings();
                    return binding;
                }
            });
        }

        if ((carePlan.instructions != null) && (carePlan.instructions.size() > 0)) {
            binding.summaryCard.setVisibility(View.VISIBLE);
            binding.setFirstHandler(new BindingListAdapter(carePlan.instructions) {
                @Override
                public ViewDataBinding getViewDataBinding(Context ctx, LayoutInflater inflater, ViewGroup parent, int position) {
                    final CarePlanInstructionsBinding binding = (CarePlanInstructionsBinding) super.getViewDataBinding(ctx, inflater, parent, position);
                    // With 3 instructions, position 2 is the row whose root view is set GONE.
                    if (position == carePlan.instructions.size() - 1) {
                        // hidden on the last instruction
                        binding.root.setVisibility(View.GONE);
                    }
                    binding.executePendingBindings();
                    return binding;
                }
            });
        }

        // Flushes pending bindings so the views show the plan at once instead of on the next
        // frame.
        binding.executePendingBindings();
    }

    private void loadCarePlan(final String id) {
        showProgress();
        // Retrofit runs these callbacks on the Android main thread.
        trackRequest(Api.getService().carePlan(id), new retrofit2.Callback<CarePlanPayload>() {
            @Override
            public void onFailure(Call<CarePlanPayload> call, Throwable t) {
                // A failed request restores the content view and reports the throwable through
                // LegacyError; payload stays null, so the next view creation requests again.
                showContent();
                LegacyError.INSTANCE.showThrowable(t, CarePlanFragment.this);
            }

            @Override
            public void onResponse(Call<CarePlanPayload> call, Response<CarePlanPayload> response) {
                showContent();
                // A non-successful response shows the error message taken from the response and
                // binds nothing.
                if (ResponseUtils.isResponseSuccessful(response)) {
                    payload = response.body();
                    bindCarePlan();
                } else {
                    LegacyError.INSTANCE.showFragmentError(CarePlanFragment.this, ResponseUtils.errorMessageOf(response));
                }
            }
        });
    }

    private void showContent() {
        binding.progressBar.setVisibility(View.GONE);
        binding.sectionsLayout.setVisibility(View.VISIBLE);
    }

    private void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.sectionsLayout.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CarePlanFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped because it holds the destroyed views; payload is kept for rebinding.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar must be stored before bindCarePlan runs, because bindCarePlan sets its
        // title.
        setToolbar(binding.header.toolbar);
        setToolbarDisplayHomeAsUpEnabled(true);

        if (payload == null) {
            final String id = getArguments().getString("id");
            // Without an id there is nothing to load, so the activity is closed.
            if (TextUtils.isEmpty(id)) {
                getActivity().finish();
            } else {
                loadCarePlan(id);
            }
        } else {
            bindCarePlan();
        }
    }
}
