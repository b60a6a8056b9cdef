/*
 * Takes a two-factor verification code and sends it, with the token from the fragment arguments,
 * to the authenticateWithCode endpoint; on success it logs the session in and opens the home
 * screen. The submitting flag and showProgress wrap each request, so taps on submit are ignored
 * until a response or failure arrives. An error is shown on a form field when the server's error
 * code maps to one, and through BaymaxUtils otherwise. The need-help screen is started for a
 * result, and its answer switches the subtitle and toast between call wording and default wording.
 */
package com.zalrelin.messenger.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.CursorSpec;
import com.zalrelin.messenger.communication.network.requests.AuthenticateWithCodeInput;
import com.zalrelin.messenger.communication.network.requests.TokenDurationEnum;
import com.zalrelin.messenger.communication.network.responses.AuthenticatePayload;
import com.zalrelin.messenger.communication.network.responses.ProviderAccount;
import app.binding.FragmentTwoFaBinding;
import com.zalrelin.messenger.security.SecurityState;
import com.zalrelin.messenger.ui.DebugLoginList;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.JsonUtils;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.SimpleTextWatcher;

import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TwoFAFragment extends NetworkFragment {
    private FragmentTwoFaBinding binding;
    /**
     * Set in submitCode and cleared in both callbacks; the submit button checks it so a second tap
     * sends no duplicate request.
     */
    private boolean submitting;

    /**
     * Cross-fades the form and the progress view over the platform's short animation time.
     * Visibility is set both before the fade and in onAnimationEnd, so each view ends in the state
     * that show asks for.
     */
    private void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        binding.formContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.formContainer.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1
        ).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.formContainer.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        binding.progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.progressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0
        ).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Asks for a medium token duration and a cursor over the last 10 items, then hands the call
     * and its callback to trackRequest.
     */
    private void submitCode(final String code, final String token) {
        submitting = true;
        showProgress(true);
        final Call<AuthenticatePayload> request = Api.getService()
                .authenticateWithCode(new AuthenticateWithCodeInput(code, token, TokenDurationEnum.MEDIUM),
                        CursorSpec.build().last(10).createCursorSpec());
        trackRequest(request, new Callback<AuthenticatePayload>() {
            @Override
            public void onResponse(Call<AuthenticatePayload> call, Response<AuthenticatePayload> response) {
                // Progress and the flag are reset before branching, so success and error paths
                // both leave the form usable again.
                submitting = false;
                showProgress(false);
                AuthenticatePayload payload = response.body();
                AuthenticatePayload.AuthenticateResponse authenticateResponse =
                        payload != null ? payload.getAuthenticateResponse() : null;
                // On success the account's components are toggled. The session is then logged in
                // with the email from the arguments plus the account, client encryption key and
                // intercomToken from the response, and the security state is marked verified
                // before the home screen starts.
                if (ResponseUtils.isResponseSuccessful(response)) {
                    authenticateResponse.account.enableDisableComponents();
                    final String email = getArguments().getString("email");
                    Session.login(email,
                            authenticateResponse.account,
                            authenticateResponse.clientEncryptionKey,
                            authenticateResponse.intercomToken);
                    SecurityState.INSTANCE.setVerified(true);
                    final Intent intent = IntentFactory.homeIntent(getContext());

                    startActivity(intent);

                    // Records the account's type (0 provider, 1 patient), along with the email
                    // and password, in the debug login list.
                    DebugLoginList.addAccount(authenticateResponse.account instanceof ProviderAccount ? 0 : 1,
                            email,
                            getArguments().getString("password"));
                } else {
                    // If getErrorView finds an input layout for the server's error code, the
                    // message is shown on that field and nothing is logged. Otherwise the payload
                    // is logged and an error dialog is shown.
                    if (authenticateResponse != null && authenticateResponse.errorCode != null) {
                        TextInputLayout inputLayout = authenticateResponse.errorCode.getErrorView(binding.container, null);
                        if (inputLayout != null) {
                            inputLayout.setError(authenticateResponse.errorMessage);
                            return;
                        }
                    }
                    logPayloadError(payload);
                    BaymaxUtils.showError(TwoFAFragment.this, ResponseUtils.getError(response));
                }
            }

            @Override
            public void onFailure(Call<AuthenticatePayload> call, Throwable t) {
                showProgress(false);
                submitting = false;
                // Transport failures log the throwable's text wrapped in a new Exception, then
                // show it through BaymaxUtils.showThrowable.
                Timber.e(new Exception("Login Failure: " + t));
                BaymaxUtils.showThrowable(TwoFAFragment.this, t);
            }
        });
    }

    /**
     * Serialises the payload to JSON for the error log. Any exception from serialising or logging
     * is swallowed, so error reporting cannot crash the response callback.
     */
    private void logPayloadError(AuthenticatePayload payload) {
        try {
            Timber.e(new Exception("Login Failure: " + JsonUtils.toJson(payload)));
        } catch (Exception error) {
            // Nevermind.
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is handled; anything else leaves the subtitle and
        // toast as they were.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return;
        // Result of the two-factor help screen started from the need-help button.
        if (requestCode != 2) return;
        // The callWithCode extra set by the help screen chooses the call wording for both the
        // subtitle and the toast. If the extra is absent it reads as false, which gives the
        // default wording.
        Integer textId = data.getBooleanExtra("callWithCode", false)
                ? R.string.subtitle_two_fa_call
                : R.string.subtitle_two_fa;
        binding.subtitle.setText(getString(textId, getArguments().getString("phoneNumberLastDigits")));
        Integer toastId = data.getBooleanExtra("callWithCode", false)
                ? R.string.you_will_receive_a_call
                : R.string.verification_code_sent;
        Toast.makeText(requireContext(), toastId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTwoFaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation, including recreation, so the toast can show again without a
        // new code being sent.
        Toast.makeText(requireContext(), R.string.verification_code_sent, Toast.LENGTH_SHORT).show();

        setToolbar(binding.toolbar);
        setToolbarDisplayHomeAsUpEnabled(true, R.drawable.ic_action_navigation_arrow_back_nux);

        final String phoneLastDigits = getArguments().getString("phoneNumberLastDigits");
        binding.subtitle.setText(getString(R.string.subtitle_two_fa, phoneLastDigits));

        // Submit stays disabled until the code is longer than one character: "4" keeps it off and
        // "42" turns it on.
        binding.submitButton.setEnabled(false);
        binding.codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                binding.submitButton.setEnabled(editable.length() > 1);
            }
        });
        binding.needHelpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Email and password are forwarded so the help screen can repeat the login.
                // Request code 2 brings the result back to onActivityResult.
                startActivityForResult(
                        IntentFactory.createTwoFaHelpIntent(getContext())
                                .putExtra("email", getArguments().getString("email"))
                                .putExtra("password", getArguments().getString("password")), 2);
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a request is in flight; otherwise the typed code is sent
                // with the token from the arguments.
                if (submitting) return;
                submitCode(binding.codeInput.getText().toString(), getArguments().getString("token"));
            }
        });
    }
}
