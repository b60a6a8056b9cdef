/*
 * One step of a node flow that asks for a phone number and verifies it with the server before the
 * flow continues. The Next button is enabled only while the field's text matches Patterns.PHONE,
 * and the keyboard's Next action clicks it only then. The number and its verification token are
 * kept in the parent flow's shared params, so returning to this page refills the field, and
 * resubmitting the same number skips the request. Each time the page becomes visible, the field is
 * refilled and the keyboard shown.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.VerifyPhoneNumberInput;
import com.zalrelin.messenger.communication.network.responses.VerifyPhoneNumberForAccountCreationPayload;
import app.binding.NuxPhoneNumberBinding;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.KeyboardUtils;
import com.zalrelin.messenger.utils.ResponseUtils;
import android.telephony.PhoneNumberUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneNumberFragment extends NodeFlowFragment.NodeFlowPageFragment {
    private NuxPhoneNumberBinding binding;
    private PhoneNumberFormattingTextWatcher phoneWatcher;

    /**
     * Shows the optional subtitle from flow params, then formats the stored phone as a US national
     * number; for example, "4155550123" becomes "(415) 555-0123". If parsing fails, the stored
     * text is set as is. The cursor goes to the end so typing continues after the number.
     */
    private void fillPhoneField() {
        String phoneVerificationSubtitle = getFlowParam("phone_verification_subtitle");
        if (!TextUtils.isEmpty(phoneVerificationSubtitle)) {
            this.binding.subtitle.setText(phoneVerificationSubtitle);
        }
        String inputPhoneText = getFlowParam("phone");
        try {
            PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
            inputPhoneText = instance.format(instance.parse(inputPhoneText, "US"), PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        this.binding.phone.setText(inputPhoneText);
        EditText editText = this.binding.phone;
        editText.setSelection(editText.length());
    }

    /**
     * Each call makes a new watcher and keeps it in phoneWatcher so attachPhoneWatcher can remove
     * it later. The base class formats the number as it is typed, and afterTextChanged then
     * enables Next for text that matches Patterns.PHONE.
     */
    private PhoneNumberFormattingTextWatcher createPhoneWatcher() {
        this.phoneWatcher = new PhoneNumberFormattingTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public synchronized void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                PhoneNumberFragment.this.binding.next.setEnabled(PhoneNumberFragment.this.isValidPhone(s.toString()));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        };
        return this.phoneWatcher;
    }

    /**
     * Stores the number and token in the parent's shared params before navigating, so later pages
     * and a later visit here can read them.
     */
    private void onPhoneVerified(String phone, String verificationToken) {
        putFlowParam("phone", phone);
        putFlowParam("phone_verification_token", verificationToken);
        navigateToSavedNode();
    }

    /**
     * Removing the earlier watcher first stops watchers from piling up when the view is created
     * again.
     */
    private void attachPhoneWatcher() {
        this.binding.phone.removeTextChangedListener(this.phoneWatcher);
        this.binding.phone.addTextChangedListener(createPhoneWatcher());
    }

    private boolean isValidPhone(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * The number is stripped of formatting characters before comparing; for example, "(415)
     * 555-0123" becomes "4155550123", so formatting alone never counts as a change. A request is
     * sent only when the number differs from the stored one or no token is stored; otherwise the
     * stored token is reused. Tracking is stopped through goPrevious before the request and paused
     * through goNext in both callbacks. The invite client id is read from flow params.
     */
    private void submitPhone() {
        final String phone = PhoneNumberUtils.normalizeNumber(this.binding.phone.getText().toString());
        String inputPhone = getFlowParam("phone");
        String verificationToken = getFlowParam("phone_verification_token");
        if (!phone.equals(inputPhone) || TextUtils.isEmpty(verificationToken)) {
            goPrevious();
            trackRequest(Api.getService().verifyPhoneNumberForAccountCreation(new VerifyPhoneNumberInput(phone, getFlowParams().getString("accountInviteClientID"), Boolean.valueOf(false))), new Callback<VerifyPhoneNumberForAccountCreationPayload>() {
                @Override
                public void onResponse(Call<VerifyPhoneNumberForAccountCreationPayload> call, Response<VerifyPhoneNumberForAccountCreationPayload> response) {
                    PhoneNumberFragment.this.goNext();
                    VerifyPhoneNumberForAccountCreationPayload payload = response.body();
                    if (ResponseUtils.isResponseSuccessful(response)) {
                        PhoneNumberFragment.this.onPhoneVerified(phone, payload.data.verifyPhoneNumberForAccountCreation.token);
                        return;
                    }
                    BaymaxUtils.showError(PhoneNumberFragment.this, ResponseUtils.getError(response));
                }

                @Override
                public void onFailure(Call<VerifyPhoneNumberForAccountCreationPayload> call, Throwable t) {
                    PhoneNumberFragment.this.goNext();
                    BaymaxUtils.showThrowable(PhoneNumberFragment.this, t);
                }
            });
            return;
        }
        onPhoneVerified(phone, verificationToken);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = NuxPhoneNumberBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    /**
     * binding is nulled so that setUserVisibleHint, which can run while no view exists, skips its
     * work.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Next starts disabled, and the watcher is attached before fillPhoneField, so setting the
     * saved number runs the watcher and enables Next when the number is valid.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new LinearInterpolator();
        setToolbar(this.binding.toolbar);
        setToolbarDisplayHomeAsUpEnabled(true);
        this.binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneNumberFragment.this.submitPhone();
            }
        });
        this.binding.next.setEnabled(false);
        attachPhoneWatcher();
        this.binding.phone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // It submits only while Next is enabled, so an invalid
                // number never goes through the keyboard path.
                if (actionId != EditorInfo.IME_ACTION_NEXT || !PhoneNumberFragment.this.binding.next.isEnabled()) {
                    return false;
                }
                PhoneNumberFragment.this.binding.next.performClick();
                return true;
            }
        });
        fillPhoneField();
    }

    /**
     * Can be called before the view exists or after it is destroyed, hence the binding check. Each
     * time the page shows, the field is refilled from the latest flow params.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.binding != null && isVisibleToUser) {
            fillPhoneField();
            KeyboardUtils.showKeyboard(this.binding.phone);
        }
    }
}
