/*
 * One page of an email setup pager hosted by EmailSetupFragment, where the user types the local
 * part of an organization email address. Submitting sends it with the session organization id and
 * the "domain" argument stored on the parent by CreateDomainFragment. On success the returned
 * organization replaces the session copy, its EMAIL contact value is stored on the parent as
 * "email", and the parent moves to the next page. The parent's arguments are the only state passed
 * between pages. The keyboard opens when an IndexEvent names this page's "index" argument.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.ui.CharacterFilter;

import app.events.IndexEvent;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.ProvisionEmailInput;
import com.zalrelin.messenger.communication.network.responses.ContactInfo;
import com.zalrelin.messenger.communication.network.responses.ContactType;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.ProvisionEmailPayload;
import com.zalrelin.messenger.errors.LegacyError;
import com.zalrelin.messenger.utils.ContactUtils;
import com.zalrelin.messenger.utils.KeyboardUtils;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.SimpleTextWatcher;

import app.binding.ChooseEmailBinding;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseEmailFragment extends PagerAnimFragment {
    private ChooseEmailBinding binding;

    /**
     * Acts only under an EmailSetupFragment, whose progress indicator is shown here and hidden in
     * both callbacks. Success needs both an HTTP success and a body whose isSuccess is true.
     * Anything else shows the server error.
     */
    private void submitEmail() {
        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof EmailSetupFragment) {
            final EmailSetupFragment fragment = (EmailSetupFragment) parentFragment;
            fragment.showProgress();
            final ProvisionEmailInput input = new ProvisionEmailInput(Session.getOrganizationId(), binding.emailField.getText().toString(), fragment.getArg("domain"));
            final Call request = Api.getService().provisionEmail(input);
            KeyboardUtils.hideKeyboard(binding.emailField);
            trackRequest(request, new Callback<ProvisionEmailPayload>() {
                @Override
                public void onResponse(Call<ProvisionEmailPayload> call, Response<ProvisionEmailPayload> response) {
                    fragment.hideProgress();
                    if (ResponseUtils.isResponseSuccessful(response) && response.body().isSuccess()) {
                        final Organization organization = response.body().data.provisionEmail.organization;
                        Session.updateOrganization(organization);
                        applyEmailContact(organization);
                    } else {
                        final String message = ResponseUtils.getErrorMessage(response);
                        LegacyError.INSTANCE.showFragmentError(ChooseEmailFragment.this, message);
                    }
                }

                @Override
                public void onFailure(Call<ProvisionEmailPayload> call, Throwable t) {
                    fragment.hideProgress();
                    LegacyError.INSTANCE.showThrowable(t, ChooseEmailFragment.this);
                }
            });
        }
    }

    /**
     * Indexes the organization's contacts by type and passes the EMAIL entry's value to the parent
     * before advancing.
     */
    private void applyEmailContact(Organization organization) {
        final Map<ContactType, ContactInfo> contactMap = ContactUtils.mapContactsByType(organization.contacts);
        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof EmailSetupFragment) {
            final EmailSetupFragment fragment = (EmailSetupFragment) parentFragment;
            fragment.putArg("email", contactMap.get(ContactType.EMAIL).value);
            fragment.goToNextPage();
        }
    }

    /**
     * The binding check matters because this runs from a posted runnable that may fire after
     * onDestroyView has cleared the binding.
     */
    private void showKeyboard() {
        if (binding != null) {
            KeyboardUtils.showKeyboard(binding.emailField);
        }
    }

    private void prefillDomainSuffix() {
        if (binding != null) {
            final EmailSetupFragment fragment = (EmailSetupFragment) getParentFragment();
            String domain = fragment.getArg("domain");
            if (domain == null) domain = "";
            binding.setHint("@" + domain + ".clinicmail.example");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChooseEmailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that late callbacks see null instead of views that no longer exist, and the
        // null checks in showKeyboard and prefillDomainSuffix rely on this.
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IndexEvent event) {
        if (event.value == getArguments().getInt("index")) {
            // Wait for views to do layout then show keyboard.
            binding.emailField.post(new Runnable() {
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
                submitEmail();
            }
        });

        binding.emailField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Submit stays disabled while the field is empty.
                binding.submitButton.setEnabled(s.length() > 0);
            }
        });

        // Only letters, digits and dots can be typed or pasted into the field.
        final CharacterFilter filter = new CharacterFilter(new CharacterFilter.CharacterPredicate() {
            @Override
            public boolean accept(char c) {
                return Character.isLetterOrDigit(c) || c == '.';
            }
        });
        binding.emailField.setFilters(new InputFilter[]{filter});
        // Starts the field with a preset string and puts the cursor at its end so the user can
        // edit or append at once.
        binding.emailField.setText(R.string.hello);
        binding.emailField.setSelection(binding.emailField.length());
        prefillDomainSuffix();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            prefillDomainSuffix();
        }
    }
}
