/*
 * One page of a node-based setup flow that collects a provider's first name, last name and title.
 * The fields are prefilled from flow params, so returning to the page shows earlier input. Next is
 * enabled only when both names are non-blank. On Next, each value is trimmed and stored, and the
 * single title is saved under both short_title and long_title before moving to the saved node.
 */
package com.zalrelin.messenger.ui.fragments.provider;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.databinding.FragmentSetupProfileProviderBinding;
import com.zalrelin.messenger.ui.fragments.NodeFlowFragment;
import com.zalrelin.messenger.utils.TextUtils2;
import com.zalrelin.messenger.utils.SimpleTextWatcher;

public class SetupProfileProviderFragment extends NodeFlowFragment.NodeFlowPageFragment {

    private FragmentSetupProfileProviderBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSetupProfileProviderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(binding.toolbar);
        setToolbarDisplayHomeAsUpEnabled(true);

        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                updateSubmitState();
            }
        };

        binding.firstName.addTextChangedListener(watcher);
        binding.lastName.addTextChangedListener(watcher);

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putFlowParam("first_name", binding.firstName.getText().toString().trim());
                putFlowParam("last_name", binding.lastName.getText().toString().trim());
                String title = binding.title.getText().toString().trim();
                putFlowParam("short_title", title);
                putFlowParam("long_title", title);
                navigateToSavedNode();
            }
        });

        // The button is disabled before the fields are prefilled. Each setText fires the shared
        // watcher, so prefilled names such as "Ann" and "Lee" re-enable it right away.
        binding.nextButton.setEnabled(false);
        binding.firstName.setText(getFlowParam("first_name"));
        binding.lastName.setText(getFlowParam("last_name"));
        binding.title.setText(getFlowParam("long_title"));
    }

    private void updateSubmitState() {
        binding.nextButton.setEnabled(isFormValid());
    }

    /**
     * The title is optional and never affects the button state.
     */
    private boolean isFormValid() {
        return !TextUtils2.isBlank(binding.firstName) && !TextUtils2.isBlank(binding.lastName);
    }
}
