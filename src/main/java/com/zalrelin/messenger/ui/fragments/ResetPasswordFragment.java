/*
 * Requests a password-reset email for the address typed in the form. The field is prefilled from
 * the session and the cursor moves to its end. Submit is enabled only while the text passes
 * TextUtils2.isValidEmail. A submit shows the progress bar and sends the request through
 * trackRequest. On reply the progress bar is hidden, then either the error or a check-your-email
 * snackbar is shown.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.RequestPasswordResetInput;
import com.zalrelin.messenger.communication.network.responses.RequestPasswordResetPayload;
import com.zalrelin.messenger.errors.LegacyError;
import com.zalrelin.messenger.utils.TextUtils2;
import com.zalrelin.messenger.utils.ResponseUtils;

import app.binding.ResetPasswordFragmentBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordFragment extends NetworkFragment {

    private ResetPasswordFragmentBinding binding;

    private void hideProgress() {
        // INVISIBLE rather than GONE, so the bar keeps its space and the layout does not shift.
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    private void sendPasswordReset() {
        // Repeated clicks are not blocked here; each one sends its own request.
        showProgress();

        RequestPasswordResetInput requestInput = new RequestPasswordResetInput(
                binding.emailInput.getText().toString(), "");

        final Call<RequestPasswordResetPayload> call = Api.getService()
                .requestPasswordReset(requestInput);

        trackRequest(call, new Callback<RequestPasswordResetPayload>() {
            @Override
            public void onFailure(Call<RequestPasswordResetPayload> call, Throwable t) {
                // Progress is hidden on both paths before any message is shown.
                hideProgress();
                LegacyError.INSTANCE.showThrowable(t, ResetPasswordFragment.this);
            }

            @Override
            public void onResponse(Call<RequestPasswordResetPayload> call, Response<RequestPasswordResetPayload> response) {
                hideProgress();

                final RequestPasswordResetPayload payload = response.body();
                // An unsuccessful response, as judged by ResponseUtils, shows its extracted error
                // and stops, so the snackbar appears only on success.
                if (!ResponseUtils.isResponseSuccessful(response)) {
                    LegacyError.INSTANCE.showFragmentError(ResetPasswordFragment.this, ResponseUtils.getError(response));
                    return;
                }

                Snackbar.make(binding.getRoot(), getString(R.string.check_email_reset_password), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    private void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ResetPasswordFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarDisplayHomeAsUpEnabled(true, R.drawable.ic_action_navigation_arrow_back_nux);

        // Starts disabled; only the text watcher below turns it on.
        binding.submitButton.setEnabled(false);

        // Registered before the email is bound, so text set by the binding also passes through
        // this check.
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked on every edit, so removing a character that breaks the address
                // disables the button again.
                binding.submitButton.setEnabled(TextUtils2.isValidEmail(s.toString()));
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPasswordReset();
            }
        });

        binding.setEmail(Session.getEmail());
        // Deferred to a later message-queue pass so the cursor goes to the end of the text present
        // then, rather than at this moment.
        binding.emailInput.post(new Runnable() {
            @Override
            public void run() {
                binding.emailInput.setSelection(binding.emailInput.getText().length());
            }
        });
    }
}
