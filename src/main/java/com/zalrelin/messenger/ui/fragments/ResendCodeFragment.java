/*
 * A bottom sheet that lets the user ask for a new phone verification code by voice call or text
 * message, or open an email chooser to contact support. Both resend buttons go through resendCode,
 * which reads the number and client id from the fragment arguments and sends one verification
 * request. When any HTTP response comes back, the sheet dismisses itself and passes the response
 * and the chosen channel to the parent, if the parent is a ConfirmPhoneNumberFragment. The
 * progress helper exists only between onAttach and onDetach, so a callback that arrives after
 * detach leaves the progress UI alone.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.VerifyPhoneNumberInput;
import com.zalrelin.messenger.communication.network.responses.VerifyPhoneNumberForAccountCreationPayload;
import app.binding.ResendCodeSheetBinding;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.IntentFactory;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResendCodeFragment extends FullScreenBottomSheet {
    /**
     * The arguments must hold "phone"; "accountInviteClientID" is optional. Both resendCode and
     * onCreateContentView read these keys later.
     */
    public static ResendCodeFragment newInstance(Bundle arguments) {
        ResendCodeFragment fragment = new ResendCodeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private ModalProgress.ModalProgressHelper progress;

    private void hideProgress() {
        if (progress != null) {
            progress.hide();
        }
    }

    private void showProgress() {
        if (progress != null) {
            progress.show(true);
        }
    }

    /**
     * voice is true for the voice button and false for the text button, and is passed unchanged
     * into the request and back to the parent's handler.
     */
    private void resendCode(Boolean voice) {
        final Bundle args = getArguments();
        final String phone = args.getString("phone");
        showProgress();
        final String clientID = args.getString("accountInviteClientID");
        VerifyPhoneNumberInput input = new VerifyPhoneNumberInput(phone, clientID, voice);
        enqueueCall(Api.getService().verifyPhoneNumberForAccountCreation(input), new Callback<VerifyPhoneNumberForAccountCreationPayload>() {
            @Override
            public void onResponse(Call<VerifyPhoneNumberForAccountCreationPayload> call, Response<VerifyPhoneNumberForAccountCreationPayload> response) {
                // This runs for every HTTP response, error statuses included; checking the
                // response is left to handleVerifyResponse. The progress is hidden before dismiss
                // so the modal does not outlive the sheet.
                hideProgress();
                dismiss();
                if (getParentFragment() instanceof ConfirmPhoneNumberFragment) {
                    ((ConfirmPhoneNumberFragment) getParentFragment()).handleVerifyResponse(response, voice);
                }
            }

            @Override
            public void onFailure(Call<VerifyPhoneNumberForAccountCreationPayload> call, Throwable t) {
                // On a network failure the sheet stays open, so the user can pick another option
                // or retry.
                hideProgress();
                BaymaxUtils.showThrowable(ResendCodeFragment.this, t);
            }
        });
    }

    @Override
    protected View onCreateContentView() {
        ResendCodeSheetBinding b = ResendCodeSheetBinding.inflate(LayoutInflater.from(getContext()));
        b.voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendCode(true);
            }
        });

        b.textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendCode(false);
            }
        });

        b.emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IntentFactory.emailChooserIntent("support@helpdesk.example", null, null,
                        getString(R.string.send_email_using)));
            }
        });

        // libphonenumber uses "US" as the default region when the number has no leading + and
        // country code, so a 10-digit value such as 4155550123 is shown in national form as (415)
        // 555-0123. Any exception leaves the raw string in place.
        String phone = getArguments().getString("phone");
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber number = phoneUtil.parse(phone, "US");
            phone = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (Exception e) {
            // just set it to the raw phone number
        }
        b.helpText.setText(getString(R.string.didnt_receive_code_help, phone));
        setupHeader(true, b.header);
        return b.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity is available once super.onAttach has run, which is why the helper is built
        // here rather than in the constructor.
        progress = new ModalProgress.ModalProgressHelper(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.VisitAttachmentDialogTheme);
    }

    @Override
    public void onDetach() {
        // Clearing the helper makes showProgress and hideProgress do nothing once the fragment is
        // detached.
        super.onDetach();
        progress = null;
    }
}
