/*
 * Shows a summary page for the configured email address inside EmailSetupFragment, reading the
 * address from the parent's shared argument map. The subtitle first shows the organization name,
 * and the address replaces it in onViewCreated and again whenever the page becomes visible.
 * Tapping the title copies the subtitle text to the clipboard. An IndexEvent carrying this page's
 * "index" argument hides the keyboard.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.ClipData;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.events.IndexEvent;

import app.binding.EmailSetupSummaryBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.utils.ClipboardHelper;
import com.zalrelin.messenger.utils.KeyboardUtils;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class EmailSetupSummaryFragment extends PagerAnimFragment {
    private EmailSetupSummaryBinding binding;

    public EmailSetupSummaryFragment() {
    }

    private String getEmailAddress() {
        // Throws ClassCastException if the parent is not an EmailSetupFragment, and returns null
        // when no "email" was put.
        return ((EmailSetupFragment) getParentFragment()).getArg("email");
    }

    private void hideKeyboard() {
        if (binding != null) {
            KeyboardUtils.hideKeyboard(binding.getRoot());
        }
    }

    private void updateEmail() {
        // Visibility hints can arrive before the view exists or after it is destroyed, which is
        // why binding is checked for null.
        if (binding != null) {
            binding.setSubtitle(getEmailAddress());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = EmailSetupSummaryBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IndexEvent event) {
        if (event.value == getArguments().getInt("index")) {
            // Posted to the root view's queue so the keyboard hides on a later main-thread turn;
            // hideKeyboard rechecks binding because the view may be gone by then.
            binding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    hideKeyboard();
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = (Toolbar) binding.toolbarLayout.getRoot();
        setToolbar(toolbar);
        setToolbarDisplayHomeAsUpEnabled(true);
        setToolbarTitle(getString(R.string.email));

        binding.setSubtitle(Session.getOrganization().name);

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The body text serves as the clip label and the subtitle, normally the email
                // address, as the copied text.
                ClipData clipData = ClipData.newPlainText(binding.bodyText.getText(), binding.subtitleText.getText());
                ClipboardHelper.ClipboardParams clipboardParams = new ClipboardHelper.ClipboardParams(
                        binding.getRoot(),
                        R.string.email_copied_clipboard);
                new ClipboardHelper(requireContext()).copy(clipData, clipboardParams, false);
            }
        });

        updateEmail();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateEmail();
        }
    }
}
