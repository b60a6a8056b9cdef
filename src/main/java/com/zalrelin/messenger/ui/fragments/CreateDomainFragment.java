/*
 * First page of the email setup pager hosted by EmailSetupFragment, where the user chooses a
 * subdomain. Submitting asks the server whether the typed name is available. If it is, the text is
 * stored on the parent as "domain", where ChooseEmailFragment reads it, and the pager advances.
 * The field is prefilled from the session organization's name and the keyboard opens when an
 * IndexEvent names this page.
 */
package com.zalrelin.messenger.ui.fragments;

import app.ui.CharacterFilter;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.events.IndexEvent;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.SubdomainPayload;
import com.zalrelin.messenger.errors.LegacyError;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.SimpleTextWatcher;
import com.zalrelin.messenger.utils.KeyboardUtils;

import app.binding.CreateDomainBinding;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateDomainFragment extends PagerAnimFragment {
    private CreateDomainBinding binding;

    /**
     * Only under an EmailSetupFragment. Availability comes from data.subdomain.available. An
     * unavailable name shows a localized message and leaves the user on this page. An unsuccessful
     * HTTP response only hides the progress indicator.
     */
    private void checkDomainAvailability() {
        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof EmailSetupFragment) {
            final EmailSetupFragment fragment = (EmailSetupFragment) parentFragment;
            fragment.showProgress();
            trackRequest(Api.getService().subdomain(binding.domainField.getText().toString()),
                    new Callback<SubdomainPayload>() {
                        @Override
                        public void onResponse(Call<SubdomainPayload> call, Response<SubdomainPayload> response) {
                            fragment.hideProgress();
                            if (ResponseUtils.isResponseSuccessful(response)) {
                                if (response.body().data.subdomain.available) {
                                    saveDomain();
                                } else {
                                    LegacyError.INSTANCE.showFragmentError(CreateDomainFragment.this, getString(R.string.domain_not_available));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<SubdomainPayload> call, Throwable t) {
                            fragment.hideProgress();
                            LegacyError.INSTANCE.showThrowable(t, CreateDomainFragment.this);
                        }
                    });
        }
    }

    /**
     * Stores the field text exactly as typed, after the input filter, under "domain" on the
     * parent.
     */
    private void saveDomain() {
        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof EmailSetupFragment) {
            final EmailSetupFragment fragment = (EmailSetupFragment) parentFragment;
            fragment.putArg("domain", binding.domainField.getText().toString());
            fragment.goToNextPage();
        }
    }

    /**
     * Guarded because it runs from a posted runnable that may fire after the binding is cleared.
     */
    private void showKeyboard() {
        if (binding != null) {
            KeyboardUtils.showKeyboard(binding.domainField);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CreateDomainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the binding so the guard in showKeyboard can detect a destroyed view.
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IndexEvent event) {
        if (event.value == getArguments().getInt("index")) {
            // Wait for views to do layout then show keyboard.
            binding.domainField.post(new Runnable() {
                @Override
                public void run() {
                    showKeyboard();
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar((Toolbar) binding.toolbar.getRoot());
        setToolbarDisplayHomeAsUpEnabled(true);
        setToolbarTitle(getString(R.string.email_setup));

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDomainAvailability();
            }
        });

        binding.domainField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only while the field has text.
                binding.submitButton.setEnabled(s.length() > 0);
            }
        });

        // Limits input to letters, digits and dots.
        final CharacterFilter filter = new CharacterFilter(new CharacterFilter.CharacterPredicate() {
            @Override
            public boolean accept(char c) {
                return Character.isLetterOrDigit(c) || c == '.';
            }
        });
        binding.domainField.setFilters(new InputFilter[]{filter});
        // Fixed suffix shown beside the field.
        binding.setHint(".clinicmail.example");

        final Organization organization = Session.getOrganization();
        if (organization != null) {
            // Lowercases the organization name and drops every run of non-letters. For example,
            // "Acme Clinic 2" becomes "acmeclinic". The cursor is then placed at the end.
            binding.domainField.setText(organization.name.toLowerCase().replaceAll("[^a-zA-Z]+", ""));
            binding.domainField.setSelection(binding.domainField.length());
        }
    }
}
