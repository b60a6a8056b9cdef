/*
 * Invites a single teammate by email and phone number. The send button is enabled only while both
 * fields validate. For provider organizations that have an invite feature gate, tapping send shows
 * the gate's dialog instead, and its button opens a support chat at the gate's URL. Otherwise
 * sendInvite posts the invite behind a modal progress and, on success, shows a snackbar and clears
 * both fields. The contact picker fills both fields from the chosen contact.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.InviteColleaguesInput;
import com.zalrelin.messenger.communication.network.responses.FeatureGate;
import com.zalrelin.messenger.communication.network.responses.InviteColleaguesPayload;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization;
import com.zalrelin.messenger.contacts.ContactPicker;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.SimpleTextWatcher;
import com.zalrelin.messenger.utils.SupportChat;

import java.util.ArrayList;

import contactpicker.ContactPickerListener;
import contactpicker.PickedContact;

import uikit.CharacterFilter;
import uikit.MessageDialogListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import databinding.FragmentInviteColleaguesBinding;

public class InviteColleaguesFragment extends NetworkFragment implements ContactPickerListener, MessageDialogListener {

    private FragmentInviteColleaguesBinding binding;

    /**
     * Lives from onAttach to onDetach; sendInvite and its callbacks use it within that window.
     */
    private ModalProgress.Controller progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentInviteColleaguesBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_invite_colleagues, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        progress = new ModalProgress.Controller(getActivity());
    }

    @Override
    public void onDetach() {
        progress = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setSupportActionBar(binding.toolbarLayout.toolbar);
        setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.invite_teammates));

        // The formatting watcher is added before the validity watcher, so both run on every edit
        // of the phone field.
        binding.phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Organization organization = Session.getOrganization();
                // instanceof is false for a null organization or any non-provider one, so those go
                // straight to sendInvite, as does a provider without a gate.
                if (organization instanceof ProviderOrganization) {
                    FeatureGate inviteTeammatesFeatureGate = ((ProviderOrganization) organization).inviteTeammatesFeatureGate;
                    if (inviteTeammatesFeatureGate != null) {
                        Bundle args = new Bundle();
                        // The URL travels in the dialog's extras and is read back in
                        // onPositiveClick under code 100.
                        args.putString("inviteTeammatesFeatureGateUrl", inviteTeammatesFeatureGate.getButtonURL());
                        new MessageDialogFragment.Builder()
                                .owner("com.zalrelin.messenger.ui.fragments.InviteColleaguesFragment")
                                .requestCode(100)
                                .message(inviteTeammatesFeatureGate.getMessage())
                                .positiveButton(inviteTeammatesFeatureGate.getButtonTitle())
                                .extras(args)
                                .show(getChildFragmentManager(), "ErrorDialog");
                        // With a gate present, no invite is sent.
                        return;
                    }
                }
                sendInvite();
            }
        });

        binding.pickContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openContactPicker();
            }
        });

        // setFilters replaces any filters already on the field, leaving only this one, which drops
        // space characters as they are typed or pasted into the email.
        InputFilter filter = new CharacterFilter(InviteColleaguesFragment::isNotSpace);
        binding.email.setFilters(new InputFilter[]{filter});

        binding.email.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateSendButtonState();
            }
        });

        binding.phone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateSendButtonState();
            }
        });
    }

    /**
     * Character.isSpaceChar matches Unicode space, line and paragraph separators; a tab is not
     * matched, so a tab passes the filter.
     */
    private static boolean isNotSpace(char c) {
        return !Character.isSpaceChar(c);
    }

    private void updateSendButtonState() {
        // Runs after each edit of either field, so the button enables only when both checks pass.
        // It is not called during setup, so the initial state comes from the layout.
        binding.sendButton.setEnabled(BaymaxUtils.isValidPhoneNumber(binding.phone.getText()) && BaymaxUtils.isValidEmail(binding.email.getText()));
    }

    @Override
    public boolean matchesRequestTag(String tag) {
        return TextUtils.equals(tag, "com.zalrelin.messenger.ui.fragments.InviteColleaguesFragment");
    }

    @Override
    public void onPositiveClick(int requestCode, Bundle args) {
        switch (requestCode) {
            case 100: {
                // Without a URL in the extras the tap does nothing.
                String url = args.getString("inviteTeammatesFeatureGateUrl");
                if (url != null) {
                    Uri uri = Uri.parse(url);
                    SupportChat.forUri(uri).open(getContext());
                }
                break;
            }
        }
    }

    @Override
    public void onNegativeClick(int requestCode, Bundle args) {

    }

    private void sendInvite() {
        //Validate entered data
        if (BaymaxUtils.isValidEmail(binding.email.getText().toString()) == false) {
            BaymaxUtils.showError(this, getString(R.string.invite_invalid_email));
            return;
        }
        if (BaymaxUtils.isValidPhoneNumber(binding.phone.getText().toString()) == false) {
            BaymaxUtils.showError(this, getString(R.string.invite_invalid_phone));
            return;
        }
        InviteColleaguesInput.InviteColleaguesInfo person = new InviteColleaguesInput.InviteColleaguesInfo(binding.email.getText().toString(), binding.phone.getText().toString());
        // Sends a list holding exactly this one person, under the session's organization id.
        InviteColleaguesInput input = new InviteColleaguesInput(Session.getOrganizationId(), new ArrayList<InviteColleaguesInput.InviteColleaguesInfo>() {
            { // instance initialization block (IIB)
                add(person);
            }
        });
        Call<InviteColleaguesPayload> call = Api.getService().inviteColleagues(input);
        // Progress is shown before the request and hidden in both the response and failure
        // callbacks.
        progress.show();
        binding.email.clearFocus();
        binding.phone.clearFocus();
        // check for success and clear fields
        trackRequest(call, new Callback<InviteColleaguesPayload>() {
            @Override
            public void onResponse(Call<InviteColleaguesPayload> call, Response<InviteColleaguesPayload> response) {
                final InviteColleaguesPayload payload = response.body();
                progress.hide();
                // Success is decided by ResponseUtils, not by whether the body is present; any
                // other response shows the server's error message.
                if (ResponseUtils.isSuccess(response)) {
                    Snackbar.make(binding.getRoot(), getString(R.string.invite_sent), Snackbar.LENGTH_SHORT)
                            .show();
                    // Clearing the fields fires the text watchers, which recompute the send button
                    // state.
                    binding.email.setText("");
                    binding.phone.setText("");
                } else {
                    BaymaxUtils.showError(InviteColleaguesFragment.this, ResponseUtils.getErrorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<InviteColleaguesPayload> call, Throwable t) {
                progress.hide();
                BaymaxUtils.showRequestFailure(InviteColleaguesFragment.this, t);
            }
        });
    }


    private void openContactPicker() {
        ContactPicker.show(getChildFragmentManager());
    }

    @Override
    public void onContactPicked(PickedContact contact) {
        // binding is null before the view exists, and a null contact means nothing was picked, so
        // both cases leave the fields alone.
        if (binding == null || contact == null) {
            return;
        }
        // When the contact has no phone or no email, that field is emptied rather than keeping a
        // value from earlier input.
        if (contact.phone != null) {
            binding.phone.setText(contact.phone.value);
        } else {
            binding.phone.setText("");
        }
        if (contact.email != null) {
            binding.email.setText(contact.email.value);
        } else {
            binding.email.setText("");
        }
    }
}
