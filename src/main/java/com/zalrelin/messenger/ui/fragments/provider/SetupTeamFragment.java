/*
 * One page of a node-based setup flow that collects a team name. Next is enabled only when the
 * trimmed name is longer than one character. On Next, the trimmed name is stored as
 * "organization", a fresh client ID is written to the flow params, and the flow moves to the saved
 * node. The keyboard's Next action does the same as the button, and the keyboard opens when the
 * page becomes visible.
 */
package com.zalrelin.messenger.ui.fragments.provider;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalrelin.messenger.databinding.FragmentSetupTeamBinding;
import com.zalrelin.messenger.ui.fragments.NodeFlowFragment;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.SimpleTextWatcher;
import com.zalrelin.messenger.utils.KeyboardUtils;

public class SetupTeamFragment extends NodeFlowFragment.NodeFlowPageFragment {

    private FragmentSetupTeamBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSetupTeamBinding.inflate(inflater, container, false);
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

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putFlowParam("organization", binding.teamName.getText().toString().trim());
                createClientId();
                navigateToSavedNode();
            }
        });

        binding.nextButton.setEnabled(false);

        binding.teamName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                // The trimmed length must exceed 1. For example, " a " trims to length 1 and stays
                // disabled, while "ab" enables the button.
                binding.nextButton.setEnabled(TextUtils.getTrimmedLength(s) > 1);
            }
        });

        binding.teamName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The isEnabled check keeps the keyboard action from getting round the length
                // rule. Returning false for other actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT
                        && binding != null && binding.nextButton.isEnabled()) {
                    binding.nextButton.performClick();
                    return true;
                }

                return false;
            }
        });

        // Prefilling happens after the watcher is attached, so a restored name sets the button
        // state at once.
        binding.teamName.setText(getFlowParam("organization"));
    }

    /**
     * Generates a new prefixed ID on each call and overwrites any earlier value under
     * accountInviteClientID. The click handler ignores the returned value.
     */
    public String createClientId() {
        String clientId = BaymaxUtils.generatePrefixedId();
        getFlowParams().putString("accountInviteClientID", clientId);
        return clientId;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The binding is null before the view exists, so a visibility hint that arrives that early
        // does not show the keyboard.
        if (binding != null && isVisibleToUser) KeyboardUtils.showKeyboard(binding.teamName);
    }
}
