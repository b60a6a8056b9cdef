/*
 * Lets the user ask for a fresh two-factor code by message or by phone call, or write to support
 * by email. Both code buttons rerun login from LoginHelperFragment with the stored email and
 * password, differing only in the isRequestCall flag. A failure carrying TWO_FACTOR_REQUIRED is
 * the outcome treated as success: the activity finishes with RESULT_OK and a callWithCode extra,
 * which TwoFAFragment reads to update its subtitle and toast. Every other failure hides progress,
 * logs the payload and shows an error.
 */
package com.zalrelin.messenger.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.responses.AuthenticatePayload;
import app.binding.FragmentTwoFaHelpBinding;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.ResponseUtils;

import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Response;

public class TwoFANeedHelp extends LoginHelperFragment {

    private FragmentTwoFaHelpBinding binding;

    private void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        binding.progressView.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.progressView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1
        ).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.progressView.setVisibility(show ? View.GONE : View.VISIBLE);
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

    @Override
    public void onAuthenticationFailed(final String email, String password, boolean isRequestCall, Response<AuthenticatePayload> response) {
        final AuthenticatePayload payload = response.body();
        if (payload == null) {
            showProgress(false);
            logLoginFailure(payload);
            BaymaxUtils.showError(this, ResponseUtils.getError(response));
            return;
        }
        final AuthenticatePayload.AuthenticateResponse authenticateResponse = payload.getAuthenticateResponse();
        if (authenticateResponse == null) {
            showProgress(false);
            logLoginFailure(payload);
            BaymaxUtils.showError(this, ResponseUtils.getError(response));
            return;
        }
        if (authenticateResponse.errorCode == null) {
            showProgress(false);
            logLoginFailure(payload);
            BaymaxUtils.showError(this, ResponseUtils.getError(response));
            return;
        }
        switch (authenticateResponse.errorCode) {
            // This error code is the result wanted here. The session is marked logged out, and the
            // activity returns RESULT_OK with callWithCode equal to isRequestCall, so the caller
            // can tell a call from a message. Progress is not hidden because the activity
            // finishes.
            case TWO_FACTOR_REQUIRED:
                Session.setLoggedOut(true);
                final Intent data = new Intent();
                data.putExtra("callWithCode", isRequestCall);
                requireActivity().setResult(Activity.RESULT_OK, data);
                requireActivity().finish();
                break;
            default:
                showProgress(false);
                logLoginFailure(payload);
                BaymaxUtils.showError(this, ResponseUtils.getError(response));
                break;
        }
    }

    @Override
    public void onNetworkFailure(Call<AuthenticatePayload> call, Throwable throwable) {
        showProgress(false);
        Timber.e(throwable, "Login Failure");
        BaymaxUtils.showThrowable(this, throwable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTwoFaHelpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(binding.toolbar);
        setToolbarDisplayHomeAsUpEnabled(true, R.drawable.ic_action_navigation_arrow_back_nux);

        // All three buttons are enabled explicitly each time the view is created.
        binding.smsButton.setEnabled(true);
        binding.callButton.setEnabled(true);
        binding.emailSupportButton.setEnabled(true);

        binding.smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false requests the code by message; the call button below passes true.
                login(getArguments().getString("email"), getArguments().getString("password"), false);
            }
        });

        binding.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(getArguments().getString("email"), getArguments().getString("password"), true);
            }
        });

        binding.emailSupportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens an email chooser to the support address with a preset subject, passing
                // null as the third value.
                startActivity(IntentFactory.emailChooserIntent(getString(R.string.support_email),
                        getString(R.string.twofa_help_email_subject),
                        null,
                        getString(R.string.title_email_chooser)));
            }
        });
    }
}
