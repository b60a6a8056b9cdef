/*
 * Email and password sign-in screen. attemptLogin validates the form, shows the progress indicator
 * and marks a request pending so further taps are ignored, then calls the inherited login. The
 * overridden failure callbacks route a two-factor response to the verification screen, keeping its
 * token and phone digits. Other errors become a field error or an error dialog. Token and digits
 * survive recreation as JSON under "key_state_login". When the arguments enable it, a Branch
 * referral with an invite token redirects to account creation.
 */
package com.zalrelin.messenger.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.responses.AuthenticateErrorCode;
import com.zalrelin.messenger.communication.network.responses.AuthenticatePayload;
import com.zalrelin.messenger.databinding.LoginBinding;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.BranchUtils;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.JsonUtils;
import com.zalrelin.messenger.utils.LoginAnalytics;
import com.zalrelin.messenger.utils.RealmHelper;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.SimpleTextWatcher;

import com.zalrelin.messenger.utils.TextUtils2;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import com.zalrelin.messenger.utils.NavigationIntents;

public class LoginFragment extends LoginHelperFragment {

    private LoginBinding binding;
    /**
     * Set only by a two-factor response or by restored state; passed to verification and saved in
     * onSaveInstanceState.
     */
    private String token;
    private String phoneNumberLastDigits;
    private LoginState loginState;
    private LoginAnalytics loginAnalytics;

    /**
     * Fades the indicator to full or zero alpha over the platform's short duration. Visibility
     * flips only when the fade ends or is cancelled.
     */
    private void setProgressVisible(final boolean visible) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        binding.progress.animate().setDuration(shortAnimTime).alpha(visible ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.progress.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                binding.progress.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void attemptLogin() {
        // Ignores taps while a request is in flight; the flag is set just before login is called.
        if (isPendingRequest()) {
            return;
        }

        // Reset errors.
        binding.emailLayout.setError(null);
        binding.passwordLayout.setError(null);

        // Store values at the time of the login attempt.
        String email = binding.email.getText().toString();
        String password = binding.password.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a non-empty password.
        if (!isPasswordNotEmpty(password)) {
            binding.passwordLayout.setError(getString(R.string.error_invalid_password));
            focusView = binding.password;
            cancel = true;
        }
        if (TextUtils.isEmpty(email)) {
            binding.emailLayout.setError(getString(R.string.error_field_required));
            focusView = binding.email;
            cancel = true;
        } else if (!isValidEmail(email)) {
            binding.emailLayout.setError(getString(R.string.error_invalid_email));
            focusView = binding.email;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            setProgressVisible(true);
            setPendingRequest(true);
            login(email, password, false);
        }
    }

    private boolean isValidEmail(String email) {
        return TextUtils2.isValidEmail(email);
    }

    private boolean isPasswordNotEmpty(final String password) {
        return password.length() > 0;
    }

    private boolean isFormValid() {
        // This check only enables the button. attemptLogin runs its own checks with TextUtils2.
        return Patterns.EMAIL_ADDRESS.matcher(binding.email.getText().toString()).matches() && !TextUtils2.isBlank(binding.password);
    }

    private void openVerification(String email, String password, String token, String phoneNumberLastDigits) {
        startActivity(IntentFactory.getVerificationIntent(getContext(), email, password, token, phoneNumberLastDigits));
    }

    /**
     * A null bundle on first creation, or a null result from JsonUtils, leaves token and digits
     * unset.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            final String stateJson = savedInstanceState.getString("key_state_login");
            loginState = JsonUtils.fromJson(stateJson, LoginState.class);
            if (loginState != null) {
                token = loginState.token;
                phoneNumberLastDigits = loginState.phoneNumberLastDigits;
            }
        }
    }

    @Override
    public void onAuthenticationFailed(String email, String password, boolean isSocialLogin, Response<AuthenticatePayload> response) {
        final AuthenticatePayload payload = response.body();
        if (payload == null) {
            setProgressVisible(false);
            logLoginFailure(payload);
            BaymaxUtils.showErrorDialog(this, ResponseUtils.getErrorMessage(response));
            return;
        }
        final AuthenticatePayload.AuthenticateResponse authenticateResponse = payload.getAuthenticateResponse();
        if (authenticateResponse == null) {
            setProgressVisible(false);
            logLoginFailure(payload);
            BaymaxUtils.showErrorDialog(this, ResponseUtils.getErrorMessage(response));
            return;
        }

        final AuthenticateErrorCode errorCode = authenticateResponse.errorCode;
        if (errorCode == null) {
            setProgressVisible(false);
            logLoginFailure(payload);
            BaymaxUtils.showErrorDialog(this, ResponseUtils.getErrorMessage(response));
        } else if (errorCode == AuthenticateErrorCode.TWO_FACTOR_REQUIRED) {
            // The two-factor flag is set in Session before verification opens. Progress stays
            // visible in this branch.
            Session.setTwoFactorPending(true);
            this.token = authenticateResponse.token;
            this.phoneNumberLastDigits = authenticateResponse.phoneNumberLastDigits;
            openVerification(email, password, token, phoneNumberLastDigits);
            loginAnalytics.logVerificationStarted();

        } else {
            setProgressVisible(false);
            final TextInputLayout errorView = errorCode.getErrorView(binding.emailLayout, binding.passwordLayout);
            if (errorView != null) {
                errorView.setError(authenticateResponse.errorMessage);
            } else {
                logLoginFailure(payload);
                BaymaxUtils.showErrorDialog(this, ResponseUtils.getErrorMessage(response));
            }
        }
    }

    @Override
    public void onNetworkFailure(Call<AuthenticatePayload> call, Throwable t) {
        setProgressVisible(false);
        timber.log.Timber.e(t, "Login Failure");
        BaymaxUtils.showThrowable(this, t);
    }

    @Override
    protected h.a.b.b.g_2 getBranchReferralInitListener() {
        // A successful referral with a non-empty "invite_token" replaces this screen with account
        // creation. Anything else hides the progress that onBranchInitStarted showed.
        return new h.a.b.b.g_2() {
            @Override
            public void onInitFinished(JSONObject referringParams, io.branch.referral.BranchError error) {
                final String inviteToken = referringParams.optString("invite_token", null);
                if (BranchUtils.isSuccess(referringParams) && !TextUtils.isEmpty(inviteToken)) {
                    startActivity(NavigationIntents.INSTANCE.createAccountCreationIntent(getContext(), inviteToken, true, false));
                    getActivity().finish();
                } else {
                    setProgressVisible(false);
                }
            }
        };
    }

    @Override
    protected void onBranchInitStarted() {
        super.onBranchInitStarted();
        setProgressVisible(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);
        loginAnalytics = LoginAnalytics.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // restoreState reads the same key after recreation to recover the token and digits.
        outState.putString("key_state_login", JsonUtils.toJson(new LoginState(binding.email.getText().toString(), token, phoneNumberLastDigits)));
    }

    @Override
    public void onStop() {
        super.onStop();
        RealmHelper.close();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sign-in starts disabled. One shared watcher on both fields re-enables it whenever
        // isFormValid passes.
        binding.signIn.setEnabled(false);
        final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.signIn.setEnabled(isFormValid());
            }
        };
        binding.email.addTextChangedListener(textWatcher);

        String savedEmail = Session.getSavedEmail();
        // executePendingBindings applies the saved email now, before focus is decided; the focus
        // request is posted so it runs after layout.
        binding.setEmail(savedEmail);
        binding.executePendingBindings();

        if (!TextUtils.isEmpty(savedEmail)) {
            binding.password.post(new Runnable() {
                @Override
                public void run() {
                    binding.password.requestFocus();
                }
            });
        }
        binding.password.addTextChangedListener(textWatcher);
        binding.password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Handles both the custom R.id.login action and the IME Done action.
                if (id == R.id.login || id == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });
        binding.signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });
        binding.signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginAnalytics.logClick();
                startActivity(NavigationIntents.INSTANCE.createAccountCreationIntent(getContext(), null, false, false));
                // Finishes the host activity so back from account creation does not return to this
                // screen.
                getActivity().finish();
            }
        });
        binding.forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginAnalytics.logClick();
                startActivity(IntentFactory.resetPasswordIntent(getContext()));
            }
        });
    }

    /**
     * Fills both fields and clicks sign-in; the click runs attemptLogin's usual checks. The call
     * is ignored before the view exists.
     */
    public void fillCredentials(String username, String password) {
        if (binding == null) {
            // No view, yet...
            return;
        }
        binding.email.setText(username);
        binding.password.setText(password);
        binding.signIn.performClick();
    }

    @Override
    protected boolean shouldInitBranch() {
        // Branch runs only when arguments exist and "useBranch" is true; it defaults to false.
        Bundle arguments = getArguments();
        return arguments != null && arguments.getBoolean("useBranch", false);
    }

    /**
     * JSON holder for the token and digits; only those two values are kept as fields.
     */
    private static class LoginState {
        private final String token;
        private final String phoneNumberLastDigits;

        private LoginState(String email, String token, String phoneNumberLastDigits) {
            this.token = token;
            this.phoneNumberLastDigits = phoneNumberLastDigits;
        }
    }
}
