/*
 * Shows a join-or-create page inside a node flow. Its only wired control is an action button, made
 * visible here, that continues to the node saved in the flow through navigateToSavedNode. Each
 * time the page becomes visible to the user after its view exists, the soft keyboard is hidden.
 */
package com.zalrelin.messenger.ui.fragments.provider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.databinding.JoinOrCreateBinding;
import com.zalrelin.messenger.ui.fragments.NodeFlowFragment;
import com.zalrelin.messenger.utils.KeyboardUtils;

public class JoinOrCreateFragment extends NodeFlowFragment.NodeFlowPageFragment {

    private JoinOrCreateBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = JoinOrCreateBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(binding.toolbar);
        setToolbarDisplayHomeAsUpEnabled(true);

        binding.actionButton.setVisibility(View.VISIBLE);
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToSavedNode();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // setUserVisibleHint can be called before onCreateView, while binding is still null.
            // The check ensures a view exists before getView() is handed to hideKeyboard.
            if (binding != null) {
                KeyboardUtils.hideKeyboard(getView());
            }
        }
    }
}
