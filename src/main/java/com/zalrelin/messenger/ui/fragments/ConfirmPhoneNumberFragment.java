/*
 * Runs the step of a node flow where the user enters the phone verification code, sending it to
 * the server and moving on once it is accepted. A typed code goes through submitCode. If it equals
 * the code already accepted and stored in the flow params, submitCode navigates without a request.
 * Otherwise it checks the code against the stored verification token and client id; an expired
 * code triggers resendVerificationCode, which fetches a fresh token. Each request is bracketed by
 * goPrevious before it starts and goNext at the start of its callbacks. The "didn't receive code"
 * link opens a dialog that either goes back or opens ResendCodeFragment, and handleVerifyResponse
 * lets resend results from elsewhere reuse the same result display.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.CheckVerificationCodeInput;
import com.zalrelin.messenger.communication.network.requests.VerifyPhoneNumberInput;
import com.zalrelin.messenger.communication.network.responses.CheckVerificationCodeErrorCode;
import com.zalrelin.messenger.communication.network.responses.CheckVerificationCodePayload;
import com.zalrelin.messenger.communication.network.responses.VerifyPhoneNumberForAccountCreationPayload;
import app.binding.FragmentConfirmPhoneNumberBinding;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.KeyboardUtils;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.SimpleTextWatcher;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmPhoneNumberFragment extends NodeFlowFragment.NodeFlowPageFragment {

    /**
     * Is null between onDestroyView and the next onCreateView, which is why the editor-action and
     * visibility callbacks check it before use.
     */
    private FragmentConfirmPhoneNumberBinding binding;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConfirmPhoneNumberBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view hierarchy so the fragment does not keep it
        // alive; later callbacks treat null as "no view".
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(binding.toolbar);
        setToolbarDisplayHomeAsUpEnabled(true);

        // The subtitle shows only the last two characters of the phone flow param, taken from
        // getPhoneSuffix.
        binding.subtitle.setText(getString(com.zalrelin.messenger.R.string.confirm_phone_subtitle, getPhoneSuffix()));

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitCode();
            }
        });

        // Starts disabled; the watcher below enables it once the input holds at least two
        // characters. For example, "1" leaves it off and "12" turns it on.
        binding.nextButton.setEnabled(false);
        binding.codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                binding.nextButton.setEnabled(editable.length() > 1);
            }
        });

        binding.codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME "next" action is handled. It goes through performClick so the same
                // enabled check and submitCode path apply; any other action returns false and
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (binding != null && binding.nextButton.isEnabled()) {
                        binding.nextButton.performClick();
                        return true;
                    }
                }
                return false;
            }
        });

        // Prefills the code that was already accepted. Because the watcher is registered first,
        // this also enables the next button when that code has two or more characters.
        binding.codeInput.setText(getFlowParam("phone_verification_code"));

        binding.didntReceiveCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone number is reformatted to national style, using US as the default
                // region for numbers without a country code. If parsing fails, the exception is
                // swallowed and the raw string is shown instead.
                String phoneNumber = getFlowParams().getString("phone");
                try {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    phoneNumber = phoneUtil.format(phoneUtil.parse(phoneNumber, "US"), PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                } catch (Exception ignored) {
                }

                androidx.appcompat.view.ContextThemeWrapper wrapper = new androidx.appcompat.view.ContextThemeWrapper(getContext(), com.zalrelin.messenger.R.style.AppTheme_WhiteWindow);
                MaterialDialog dialog = new MaterialDialog(wrapper, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                dialog.message(null, getString(com.zalrelin.messenger.R.string.didnt_receive_code_help, phoneNumber), null);
                dialog.positiveButton(com.zalrelin.messenger.R.string.my_phone_number_is_incorrect, null, new Function1<MaterialDialog, Unit>() {
                    @Override
                    public Unit invoke(MaterialDialog dialog) {
                        // Leaves this page through the activity's back handling, taking the user
                        // to the previous step.
                        getActivity().onBackPressed();
                        return null;
                    }
                });
                dialog.neutralButton(com.zalrelin.messenger.R.string.other_options, null, new Function1<MaterialDialog, Unit>() {
                    @Override
                    public Unit invoke(MaterialDialog dialog) {
                        // Receives the current flow params and is shown in this fragment's child
                        // manager, so it is hosted as a child of this page.
                        ResendCodeFragment.newInstance(getFlowParams())
                                .show(getChildFragmentManager(), "ResendCodeFragment");
                        return null;
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Raises the keyboard on the code field only once the page is visible and its view exists.
        if (binding != null && isVisibleToUser) {
            KeyboardUtils.showKeyboard(binding.codeInput);
        }
    }

    private void submitCode() {
        final String code = binding.codeInput.getText().toString();
        final String savedCode = getFlowParam("phone_verification_code");
        // The code stored in the flow params is written only after the server accepted it, so
        // resubmitting that same code skips the network call.
        if (code.equals(savedCode)) {
            navigateToSavedNode();
            return;
        }

        // goPrevious runs before the request; both callbacks call goNext first, whatever the
        // outcome.
        goPrevious();
        String clientId = getClientId();
        String verificationToken = getVerificationToken();
        CheckVerificationCodeInput input = new CheckVerificationCodeInput(code, verificationToken, clientId);
        trackRequest(Api.getService().checkVerificationCode(input), new Callback<CheckVerificationCodePayload>() {
            @Override
            public void onResponse(Call<CheckVerificationCodePayload> call, Response<CheckVerificationCodePayload> response) {
                goNext();
                if (ResponseUtils.isResponseSuccessful(response)) {
                    // Stores the accepted code so returning to this page prefills it and takes the
                    // short-circuit above.
                    putFlowParam("phone_verification_code", code);
                    navigateToSavedNode();
                } else {
                    removeFlowParam("phone_verification_code");

                    // On failure the stale code is removed so the next submit goes to the server.
                    // Here body() may be null on an unsuccessful response.
                    CheckVerificationCodePayload body = response.body();
                    CheckVerificationCodePayload.Data data = body != null ? body.data : null;
                    // Only CODE_EXPIRED triggers an automatic resend, with codeResent true. Any
                    // other error code, or a response without data, shows the server error
                    // instead.
                    if (data != null && data.checkVerificationCode.errorCode == CheckVerificationCodeErrorCode.CODE_EXPIRED) {
                        resendVerificationCode(true);
                    } else {
                        BaymaxUtils.showError(ConfirmPhoneNumberFragment.this, ResponseUtils.getError(response));
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckVerificationCodePayload> call, Throwable t) {
                goNext();
                BaymaxUtils.showThrowable(ConfirmPhoneNumberFragment.this, t);
            }
        });
    }

    /**
     * Returns the last two characters of the phone param; for example "+15551234567" gives "67". A
     * null or empty param gives null.
     */
    private String getPhoneSuffix() {
        String phoneNumber = getFlowParam("phone");
        if (!TextUtils.isEmpty(phoneNumber)) {
            return phoneNumber.substring(phoneNumber.length() - 2, phoneNumber.length());
        }
        return null;
    }

    private String getVerificationToken() {
        return getFlowParam("phone_verification_token");
    }

    private String getClientId() {
        return getFlowParams().getString("accountInviteClientID");
    }

    /**
     * codeResent decides how showVerifyResult announces success: true shows a dialog, false shows
     * a snackbar.
     */
    private void resendVerificationCode(final boolean codeResent) {
        String phoneNumber = getFlowParam("phone");

        goPrevious();
        String clientId = getClientId();

        VerifyPhoneNumberInput input = new VerifyPhoneNumberInput(phoneNumber, clientId, Boolean.FALSE);

        trackRequest(Api.getService().verifyPhoneNumberForAccountCreation(input), new Callback<VerifyPhoneNumberForAccountCreationPayload>() {
            @Override
            public void onResponse(Call<VerifyPhoneNumberForAccountCreationPayload> call, Response<VerifyPhoneNumberForAccountCreationPayload> response) {
                goNext();
                // isCall is false here because this path resends a code rather than placing a
                // call.
                showVerifyResult(response, codeResent, false);
            }

            @Override
            public void onFailure(Call<VerifyPhoneNumberForAccountCreationPayload> call, Throwable t) {
                goNext();
                BaymaxUtils.showThrowable(ConfirmPhoneNumberFragment.this, t);
            }
        });
    }

    /**
     * Public entry for verify responses obtained outside this fragment. It always passes
     * codeResent false, so success is announced with the snackbar path and isCall picks its
     * wording.
     */
    public void handleVerifyResponse(final Response<VerifyPhoneNumberForAccountCreationPayload> response, boolean isCall) {
        showVerifyResult(response, false, isCall);
    }

    public void showVerifyResult(Response<VerifyPhoneNumberForAccountCreationPayload> response, boolean codeResent, boolean isCall) {
        VerifyPhoneNumberForAccountCreationPayload payload = response.body();

        if (ResponseUtils.isResponseSuccessful(response)) {
            // The new token replaces the old one, so the next checkVerificationCode request is
            // sent with it.
            putFlowParam("phone_verification_token", payload.data.verifyPhoneNumberForAccountCreation.token);
            // Clearing the field fires the watcher, which disables the next button until a new
            // code is typed.
            binding.codeInput.setText("");

            if (codeResent) {
                MessageDialogFragment.MessageDialogBuilder builder = new MessageDialogFragment.MessageDialogBuilder();
                builder.setTitle(getString(com.zalrelin.messenger.R.string.verification_code_resent));
                builder.setPositiveText(getString(com.zalrelin.messenger.R.string.okay));
                builder.show3(getChildFragmentManager(), "MessageDialogFragmentCodeResent");
            } else {
                String phoneNumber = getFlowParam("phone");
                // isCall selects both the snackbar text and the subtitle text, switching between
                // call wording and resent-code wording.
                Integer resId = isCall ? com.zalrelin.messenger.R.string.you_will_receive_a_call_at : com.zalrelin.messenger.R.string.verification_code_resent_manual;
                Integer phoneBinder = isCall ? com.zalrelin.messenger.R.string.subtitle_two_fa_call : com.zalrelin.messenger.R.string.confirm_phone_subtitle;
                try {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    phoneNumber = phoneUtil.format(phoneUtil.parse(phoneNumber, "US"), PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                    Snackbar.make(binding.getRoot(), getString(resId, phoneNumber), Snackbar.LENGTH_SHORT).show();
                    binding.subtitle.setText(getString(phoneBinder, getPhoneSuffix()));

                } catch (com.google.i18n.phonenumbers.NumberParseException e) {
                    Snackbar.make(binding.getRoot(), getString(resId, phoneNumber), Snackbar.LENGTH_SHORT).show();
                }
            }
        } else {
            BaymaxUtils.showError(ConfirmPhoneNumberFragment.this, ResponseUtils.getError(response));
        }
    }
}
