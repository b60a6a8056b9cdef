/*
 * Collects an email and password on the last page of a provider sign-up flow, combines them with
 * the name, organization, title and verified phone values that earlier pages stored as flow
 * params, and sends one account-creation request. The create button is enabled only while the
 * email matches the platform email pattern and the password is not blank, and the Go action on the
 * password field presses that button. While the request runs, the form is hidden behind a progress
 * view. On success the returned account and key go to Session, the invite token store is cleared,
 * the activity finishes and the home screen starts; on failure the form comes back with an error.
 */
package com.zalrelin.messenger.ui.fragments.provider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.CursorSpec;
import com.zalrelin.messenger.communication.network.requests.CreateProviderAccountInput;
import com.zalrelin.messenger.communication.network.requests.TokenDurationEnum;
import com.zalrelin.messenger.communication.network.responses.CreateProviderAccountPayload;
import com.zalrelin.messenger.databinding.CreateAccountProviderBinding;
import com.zalrelin.messenger.ui.fragments.NodeFlowFragment;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.AnalyticsReset;
import com.zalrelin.messenger.utils.InviteTokenStore;
import com.zalrelin.messenger.utils.TextUtils2;
import com.zalrelin.messenger.utils.SimpleTextWatcher;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.TextLinker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateAccountProviderFragment extends NodeFlowFragment.NodeFlowPageFragment {

    /**
     * Non-null only between onCreateView and onDestroyView. The animation listeners check it
     * because a fade can end after the view is gone.
     */
    private CreateAccountProviderBinding binding;

    /**
     * Visibility is applied at once, so the view being shown appears before it fades in, and again
     * when each fade ends. loading=true leaves the form GONE at alpha 0 and the progress view
     * VISIBLE at alpha 1; false gives the reverse.
     */
    private void showLoading(final boolean loading) {
        final int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        binding.form.setVisibility(loading ? View.GONE : View.VISIBLE);
        binding.form.animate().setDuration(shortAnimTime)
                .alpha(loading ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The fade can finish after onDestroyView has set binding to null, so the
                        // listener returns instead of touching a released view.
                        if (binding == null) {
                            return;
                        }
                        binding.form.setVisibility(loading ? View.GONE : View.VISIBLE);
                    }
                });

        binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.progress.animate().setDuration(shortAnimTime)
                .alpha(loading ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (binding == null) {
                            return;
                        }
                        binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private String getAccountInviteClientId() {
        // Read from the flow params under the key accountInviteClientID and used as the first
        // argument of the create-account input.
        return getFlowParams().getString("accountInviteClientID");
    }

    private boolean isFormValid() {
        return Patterns.EMAIL_ADDRESS.matcher(binding.email.getText().toString()).matches() &&
                !TextUtils2.isBlank(binding.password);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CreateAccountProviderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that animation callbacks still pending after the view is destroyed see null.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(binding.toolbar);
        setToolbarDisplayHomeAsUpEnabled(true);

        // One watcher is shared by both fields, so an edit to either one re-evaluates the whole
        // form.
        final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.createAccountButton.setEnabled(isFormValid());
            }
        };

        // The subtitle text is copied into a SpannableString so its URL spans can be passed to
        // replaceUrlSpans with a color resource before it is shown and linkified.
        final SpannableString subtitle = SpannableString.valueOf(getResources().getText(R.string.create_account_subtitle_provider));
        BaymaxUtils.replaceUrlSpans(subtitle, R.color.c_80FFFFFF);

        binding.subtitle.setText(subtitle);
        TextLinker.linkify(binding.subtitle);

        // The listeners are attached before the email prefill at the end of this method, so that
        // setText fires afterTextChanged and sets the initial button state.
        binding.email.addTextChangedListener(textWatcher);
        binding.password.addTextChangedListener(textWatcher);

        binding.createAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is hidden before the request is built. Both callbacks call
                // showLoading(false) first, so the form returns whatever the outcome.
                showLoading(true);

                // These values were stored by earlier pages of the flow under these keys; the
                // token comes from phone verification.
                final String firstName = getFlowParam("first_name");
                final String lastName = getFlowParam("last_name");
                final String organizationName = getFlowParam("organization");
                final String longTitle = getFlowParam("long_title");
                final String shortTitle = getFlowParam("short_title");
                final String phoneNumber = getFlowParam("phone");
                final String token = getFlowParam("phone_verification_token");

                final String email = binding.email.getText().toString();
                // Written back to the flow params before sending, so the prefill at the end of
                // onViewCreated, which reads the same key, restores this address if the page is
                // recreated.
                putFlowParam("email", email);

                final String password = binding.password.getText().toString();

                // Argument order matters because most arguments are Strings: long title comes
                // before organization, and short title is last, after a null argument. A swap
                // would still compile.
                final CreateProviderAccountInput input = new CreateProviderAccountInput(
                        getAccountInviteClientId(), TokenDurationEnum.MEDIUM, firstName, lastName, email, password,
                        phoneNumber, longTitle, organizationName, token, null, shortTitle);

                final Call<CreateProviderAccountPayload> call = Api.getService().createProviderAccount(
                        input, CursorSpec.build().last(10).createCursorSpec());

                trackRequest(call, new Callback<CreateProviderAccountPayload>() {
                    @Override
                    public void onFailure(Call<CreateProviderAccountPayload> call, Throwable throwable) {
                        showLoading(false);
                        BaymaxUtils.showThrowable(CreateAccountProviderFragment.this, throwable);
                    }

                    @Override
                    public void onResponse(Call<CreateProviderAccountPayload> call, Response<CreateProviderAccountPayload> response) {
                        showLoading(false);

                        final CreateProviderAccountPayload payload = response.body();

                        // payload is dereferenced only in the success branch; otherwise the error
                        // is read from the response.
                        if (ResponseUtils.isResponseSuccessful(response)) {
                            final CreateProviderAccountPayload.CreateAccountResponse createProviderAccount = payload.data.createProviderAccount;
                            // Components are toggled on the account before Session.login receives
                            // it, together with the entered email, the client encryption key and
                            // the returned token.
                            createProviderAccount.account.enableDisableComponents();
                            Session.login(
                                    email, createProviderAccount.account, createProviderAccount.clientEncryptionKey, createProviderAccount.intercomToken);
                            Session.setLoggedOut(false);
                            // The invite token is cleared after login so that
                            // ProviderDrawerFragment, which opens an invite screen when a token is
                            // stored, does not act on it.
                            InviteTokenStore.clear();

                            AnalyticsReset.run();

                            // The sign-up activity is finished before home is started, so back
                            // from home does not return to this form.
                            getActivity().finish();

                            if (getFlowParams().getBoolean("invite_detected")) {
                                startActivity(IntentFactory.homeIntent(getContext()));
                            } else {
                                startActivity(IntentFactory.homeIntent(getContext()));
                            }
                        } else {
                            BaymaxUtils.showError(CreateAccountProviderFragment.this, ResponseUtils.getError(response));
                        }
                    }
                });
            }
        });

        binding.password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true, consuming the action, only when Go actually submitted the form.
                // Otherwise false lets the editor handle it as usual.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (binding.createAccountButton.isEnabled()) {
                        binding.createAccountButton.performClick();
                        return true;
                    }
                }
                return false;
            }
        });

        // Prefill with the email stored in the flow
        binding.email.setText(getFlowParam("email"));
    }
}
