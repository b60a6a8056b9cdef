/*
 * Final page of the patient flow, showing the session's organization name. Back, the toolbar close
 * icon and the done button all finish this activity and open home. Becoming visible refreshes the
 * name and hides the keyboard.
 */
package com.zalrelin.messenger.ui.fragments.patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.responses.Organization;
import app.binding.LastPatientNuxBinding;
import com.zalrelin.messenger.ui.BaseActivity;
import com.zalrelin.messenger.ui.fragments.NodeFlowFragment;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.KeyboardUtils;

public class LastPatientNuxFragment extends NodeFlowFragment.NodeFlowPageFragment implements BaseActivity.DialogResultListener {
    private LastPatientNuxBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LastPatientNuxBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * finish and startActivity run in the same call, so the home screen takes the place of this
     * flow's activity.
     */
    private void navigateHome() {
        getActivity().finish();
        startActivity(IntentFactory.homeIntent(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public boolean onBackPressed() {
        navigateHome();
        // Returning true consumes back, so it cannot step to an earlier flow page.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(binding.toolbar);
        // A close icon replaces the up arrow; its click is handled by the listener set below.
        setToolbarDisplayHomeAsUpEnabled(true, R.drawable.ic_action_navigation_close);

        showOrganizationName();
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateHome();
            }
        });
        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateHome();
            }
        });
    }

    private void showOrganizationName() {
        Organization organization = Session.getOrganization();
        // With no organization in the session the name is left unset.
        if (organization != null) {
            binding.setOrganizationName(organization.name);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && binding != null) {
            showOrganizationName();

            // Hides any soft keyboard still open when this page comes into view.
            KeyboardUtils.hideKeyboard(binding.getRoot());
        }
    }
}
