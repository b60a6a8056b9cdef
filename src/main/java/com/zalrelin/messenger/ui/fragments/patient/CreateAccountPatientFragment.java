/*
 * Last form of patient sign-up, taking email and password and sending them with values gathered on
 * earlier flow pages. These include names, phone, phone verification token, gender, gender detail,
 * pronouns and a date of birth in milliseconds. The create button is enabled only while the form
 * is valid, and the keyboard's Go action clicks it. On success the account is logged into Session,
 * the invite token store is cleared, analytics are reset and the flow moves on. setLoading
 * cross-fades the form and a progress bar. The binding is nulled in onDestroyView, so late
 * animation callbacks check it first.
 */
package com.zalrelin.messenger.ui.fragments.patient;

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
import com.zalrelin.messenger.communication.network.requests.CreatePatientAccountInput;
import com.zalrelin.messenger.domain.apollo.type.DateInput;
import com.zalrelin.messenger.communication.network.requests.Gender;
import com.zalrelin.messenger.communication.network.requests.TokenDurationEnum;
import com.zalrelin.messenger.communication.network.responses.CreatePatientAccountPayload;
import app.binding.CreateAccountPatientBinding;
import com.zalrelin.messenger.ui.fragments.NodeFlowFragment;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.InviteTokenStore;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.AnalyticsReset;
import com.zalrelin.messenger.utils.SimpleTextWatcher;
import com.zalrelin.messenger.utils.TextUtils2;
import com.zalrelin.messenger.utils.TextLinker;

import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateAccountPatientFragment extends NodeFlowFragment.NodeFlowPageFragment {
    private CreateAccountPatientBinding binding;

    /**
     * Visibility is set at once and again when each fade ends; the null checks cover a fade that
     * ends after onDestroyView.
     */
    private void setLoading(final boolean loading) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        binding.form.setVisibility(loading ? View.GONE : View.VISIBLE);
        binding.form.animate().setDuration(shortAnimTime).alpha(
                loading ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (binding == null) return;
                binding.form.setVisibility(loading ? View.GONE : View.VISIBLE);
            }
        });

        binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.progress.animate().setDuration(shortAnimTime).alpha(
                loading ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (binding == null) return;
                binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void submitAccount() {
        setLoading(true);
        final String firstName = getFlowParam("first_name");
        final String lastName = getFlowParam("last_name");
        final String phone = getFlowParam("phone");
        final String phoneVerificationToken = getFlowParam("phone_verification_token");
        final String gender = getFlowParam("gender");
        final String genderDetail = getFlowParam("gender_detail");
        final String pronouns = getFlowParam("pronouns");
        final String email = binding.email.getText().toString();
        // Saved before the request so prefillEmail restores it if the user comes back to this
        // page.
        putFlowParam("email", email);

        final String password = binding.password.getText().toString();
        // The dob flow param must be a decimal string of epoch milliseconds; Long.valueOf throws
        // NumberFormatException otherwise.
        long dob = Long.valueOf(getFlowParam("dob"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dob);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so 1 is added. A dob of 5 March 1990 in the default time
        // zone gives MONTH 2 and DateInput(5, 3, 1990).
        DateInput dobDate = new DateInput(day, month + 1, year);
        // Gender is upper-cased with Locale.US before Gender.valueOf, so "male" is looked up as
        // "MALE". An unmatched name makes valueOf throw IllegalArgumentException.
        CreatePatientAccountInput input = new CreatePatientAccountInput.CreatePatientAccountInputBuilder()
                .setAccountInviteClientID(getAccountInviteClientId())
                .setFirstName(firstName)
                .setLastName(lastName)
                .setGender(Gender.valueOf(gender.toUpperCase(Locale.US)))
                .setGenderDetail(genderDetail)
                .setPronouns(pronouns)
                .setDob(dobDate)
                .setEmail(email)
                .setPassword(password)
                .setPhoneNumber(phone)
                .setDuration(TokenDurationEnum.MEDIUM)
                .setPhoneVerificationToken(phoneVerificationToken)
                .createCreatePatientAccountInput();

        trackRequest(Api.getService().createPatientAccount(input,
                CursorSpec.build().last(10).createCursorSpec()),
                new Callback<CreatePatientAccountPayload>() {
            @Override
            public void onFailure(Call<CreatePatientAccountPayload> call, Throwable throwable) {
                setLoading(false);
                BaymaxUtils.showThrowable(CreateAccountPatientFragment.this, throwable);
            }

            @Override
            public void onResponse(Call<CreatePatientAccountPayload> call, Response<CreatePatientAccountPayload> response) {
                setLoading(false);
                CreatePatientAccountPayload body = response.body();
                if (ResponseUtils.isSuccess(response)) {
                    // Success steps run in order: enable or disable components for the account,
                    // log in, clear the logged-out flag, clear invite tokens, reset analytics,
                    // then navigate.
                    CreatePatientAccountPayload.CreatePatientAccountPayloadResponse data = body.data.createPatientAccount;
                    data.account.enableDisableComponents();
                    Session.login(email, data.account, data.clientEncryptionKey, data.intercomToken);
                    Session.setLoggedOut(false);
                    InviteTokenStore.clear();
                    AnalyticsReset.run();
                    navigateToSavedNode();
                } else {
                    // A failed response shows the single error from ResponseUtils.getError.
                    BaymaxUtils.showError(CreateAccountPatientFragment.this, ResponseUtils.getError(response));
                }
            }
        });
    }

    private String getAccountInviteClientId() {
        // Returns null if the flow never stored an accountInviteClientID.
        return getFlowParams().getString("accountInviteClientID");
    }

    private boolean isFormValid() {
        return Patterns.EMAIL_ADDRESS.matcher(binding.email.getText().toString()).matches()
                && !TextUtils2.isBlank(binding.password);
    }

    private void prefillEmail() {
        binding.email.setText(getFlowParam("email"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CreateAccountPatientBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(binding.toolbar);
        setToolbarDisplayHomeAsUpEnabled(true);
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit of either field, so the button always reflects the current
                // text.
                binding.createButton.setEnabled(isFormValid());
            }
        };

        SpannableString subtitle = SpannableString.valueOf(getResources().getText(R.string.create_account_subtitle_patient));
        // URL spans in the subtitle are restyled with the given color before TextLinker makes them
        // clickable.
        BaymaxUtils.replaceUrlSpans(subtitle, R.color.c_80FFFFFF);
        binding.subtitle.setText(subtitle);
        TextLinker.linkify(binding.subtitle);
        binding.email.addTextChangedListener(watcher);
        binding.password.addTextChangedListener(watcher);

        binding.createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAccount();
            }
        });

        binding.password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Go submits only when the button is enabled; returning false otherwise leaves the
                // key to the default handling.
                if (actionId == EditorInfo.IME_ACTION_GO && binding.createButton.isEnabled()) {
                    binding.createButton.performClick();
                    return true;
                }
                return false;
            }
        });

        prefillEmail();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refills the email when the page becomes visible again with its view still present.
        if (isVisibleToUser && binding != null) {
            prefillEmail();
        }
    }
}
