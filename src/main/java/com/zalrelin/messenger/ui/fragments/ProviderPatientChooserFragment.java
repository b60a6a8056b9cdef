/*
 * Flow page that asks whether the user is a patient or a provider: each choice merges a
 * key_is_provider flag into the flow parameters and moves to the saved node, and the exit button
 * opens login and finishes the activity.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.ProviderPatientChooserFragmentBinding;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.KeyboardUtils;

public class ProviderPatientChooserFragment extends NodeFlowFragment.NodeFlowPageFragment {

    private ProviderPatientChooserFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProviderPatientChooserFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that setUserVisibleHint can tell that no view is present.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(binding.toolbar);
        setToolbarDisplayHomeAsUpEnabled(true);

        binding.patientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                params.putBoolean("key_is_provider", false);
                // Merged before navigating so the next node can read the choice.
                mergeFlowParams(params);
                navigateToSavedNode();
            }
        });
        binding.providerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                params.putBoolean("key_is_provider", true);
                mergeFlowParams(params);
                navigateToSavedNode();
            }
        });
        binding.exitFlowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login intent is built with false as its second argument before this activity
                // finishes.
                startActivity(IntentFactory.loginIntent(getContext(), false));
                getActivity().finish();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can arrive before the view is created or after it is destroyed, so
        // the keyboard is hidden only when a binding exists.
        if (binding != null && isVisibleToUser) {
            KeyboardUtils.hideKeyboard(getView());
        }
    }
}
