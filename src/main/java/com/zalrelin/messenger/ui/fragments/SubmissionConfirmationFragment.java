/*
 * Shows a submission confirmation passed in the arguments under the key "confirmation". The Done
 * button finishes the host activity.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.SubmissionConfirmationBinding;

import com.zalrelin.messenger.communication.network.responses.Visit;

public class SubmissionConfirmationFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Held only as a local, since nothing uses the binding after the view is built.
        final SubmissionConfirmationBinding binding = SubmissionConfirmationBinding.inflate(inflater, container, false);

        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The parcelable is cast to Visit.SubmissionConfirmation and bound once, at view creation.
        binding.setConfirmation((Visit.SubmissionConfirmation) getArguments().getParcelable("confirmation"));

        return binding.getRoot();
    }
}
