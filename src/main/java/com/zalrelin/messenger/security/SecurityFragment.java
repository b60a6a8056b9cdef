/*
 * Runs a security settings screen whose single switch turns fingerprint unlock on or off through a
 * FingerprintPresenter. A switch toggle calls the presenter. The presenter calls back through the
 * FingerprintView methods to show either the fingerprint dialog or one of several message dialogs.
 * The fingerprint dialog's outcome goes back to the presenter together with pendingRequest, which
 * is the request the dialog was opened for. Message dialogs carry request codes 100, 200 and 201,
 * and their button answers arrive in onPositiveClick and onNegativeClick. Most paths end by
 * resyncing the switch to the stored setting without re-triggering the presenter.
 */
package com.zalrelin.messenger.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.fingerprint.FingerprintAuthenticationDialogFragment;
import com.zalrelin.messenger.ui.fragments.BaseFragment;
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment;
import com.zalrelin.messenger.utils.IntentFactory;

import javax.crypto.Cipher;

import uikit.MessageDialogListener;

import app.binding.SwitchBinding;

import fingerprintauth.DefaultFingerprintPresenter;
import fingerprintauth.DeviceCapabilities;
import fingerprintauth.FingerprintCipher;
import fingerprintauth.FingerprintContract;
import fingerprintauth.FingerprintPresenter;
import fingerprintauth.FingerprintStorage;
import fingerprintauth.FingerprintView;

public class SecurityFragment extends BaseFragment implements FingerprintAuthenticationDialogFragment.FingerprintDialogListener, MessageDialogListener, FingerprintView {

    /**
     * Assigned in onCreateView, so anything that touches the switch needs the view to exist.
     */
    private SwitchBinding binding;

    /**
     * Created in onCreate, before any view or click exists; every switch change and dialog outcome
     * is forwarded to it.
     */
    private FingerprintPresenter listener;

    /**
     * Read from the "confirming_again" argument. It selects the confirm-again dialog text, is
     * passed to the presenter on a fingerprint error, and together with autoCreateNewKey makes a
     * setting change finish the activity.
     */
    private boolean confirmingAgain;

    private boolean autoCreateNewKey;

    /**
     * Makes the automatic enable in onViewCreated run at most once for this fragment instance.
     */
    private boolean autoCreateStarted;

    /**
     * The request whose dialog is showing. The success, error and cancel callbacks read it, so
     * they rely on showFingerprintDialog having run first; until then it is null.
     */
    private FingerprintCipher.CipherRequest pendingRequest;

    /**
     * True only inside setSwitchCheckedSilently, so the switch listener can tell code-driven
     * changes from user taps.
     */
    private boolean updatingSwitch;

    public void setListener(FingerprintPresenter listener) {
        this.listener = listener;
    }

    /**
     * setChecked fires the change listener synchronously when the state flips. Without the flag
     * around it, a resync after a cancel would call enableFingerprint or disableFingerprint again.
     */
    private void setSwitchCheckedSilently(boolean checked) {
        updatingSwitch = true;
        binding.fingerprintSwitch.setChecked(checked);
        updatingSwitch = false;
    }

    /**
     * Puts the switch back to the stored setting. For example, the user turns it on, then cancels
     * the dialog: the stored value is still false, so the switch returns to off.
     */
    private void updateFingerprintSwitch() {
        boolean enabled = DeviceCapabilities.isFingerprintEnabled(getContext());
        setSwitchCheckedSilently(enabled);
    }

    @Override
    public void showFingerprintDialog(FingerprintContract.AuthenticationRequest authenticateRequest) {
        // Disabling, or any request made while confirming again, uses the confirm-again text;
        // everything else uses the enable description.
        boolean disabling = authenticateRequest.getAction() == FingerprintContract.AuthenticationRequest.Action.DISABLE_FINGERPRINT;
        String description = getString(confirmingAgain || disabling ? R.string.fingerprint_confirm_again_description : R.string.fingerprint_enable_description);
        FingerprintAuthenticationDialogFragment dialogFragment = new FingerprintAuthenticationDialogFragment();
        dialogFragment.setUsePasswordVisible(false);
        dialogFragment.setTitle2(getString(R.string.fingerprint));
        dialogFragment.setDescription(description);
        // The cast assumes the presenter always passes a CipherRequest; any other request type
        // throws ClassCastException here.
        pendingRequest = (FingerprintCipher.CipherRequest) authenticateRequest;
        // The dialog authenticates the request's cipher through this CryptoObject, and the
        // authenticated cipher comes back in onFingerprintSucceeded.
        dialogFragment.setCryptoObject(new FingerprintManagerCompat.CryptoObject(pendingRequest.getCipher()));
        dialogFragment.show(getChildFragmentManager(), "FingerPrintDialog");
    }

    @Override
    public void onFingerprintSucceeded(Cipher cipher) {
        // The authenticated cipher is stored on the same request before it goes back, so the
        // presenter receives the object it originally issued.
        pendingRequest.setCipher(cipher);
        listener.onCipherAuthenticated(pendingRequest);
    }

    @Override
    public void onFingerprintError() {
        listener.onFingerprintError(pendingRequest, confirmingAgain);
    }

    @Override
    public void onUsePassword() {
        // no-op
    }

    @Override
    public void onCancelled() {
        // The presenter learns of the cancel first; then the switch, which the user had already
        // toggled, returns to the stored state.
        listener.onAuthenticationCancelled(pendingRequest);
        updateFingerprintSwitch();
    }

    @Override
    public void onError(Exception exception) {
        // Every exception from the dialog leads to the same generic error dialog, using code 100.
        showEnableFingerprintError();
    }

    @Override
    public boolean matchesRequestTag(String tag) {
        // Each message dialog built here carries this tag, so their button results are routed to
        // this fragment.
        return "com.zalrelin.messenger.security.SecurityFragment".equals(tag);
    }

    @Override
    public void onPositiveClick(int requestCode, Bundle args) {
        // Code 100 is an acknowledged error and only resyncs. Code 200 opens system security
        // settings and then resyncs. Code 201 is "verify" after a new fingerprint enrolment and
        // restarts the enable flow.
        switch (requestCode) {
            case 100: {
                updateFingerprintSwitch();
                break;
            }
            case 200: {
                // Go to the security settings screen to add a fingerprint.
                startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                updateFingerprintSwitch();
                break;
            }
            case 201: {
                listener.enableFingerprint();
                break;
            }
        }
    }

    @Override
    public void onNegativeClick(int requestCode, Bundle args) {
        // Dismissing any of the three dialogs leaves the setting unchanged, so the switch is
        // resynced.
        if (requestCode == 100 || requestCode == 200 || requestCode == 201) {
            updateFingerprintSwitch();
        }
    }

    @Override
    public void onFingerprintSettingChanged() {
        // The presenter calls this after it writes a new setting, so the switch follows the stored
        // value.
        updateFingerprintSwitch();

        // Close the screen when it was opened to create a new key while confirming again.
        if (autoCreateNewKey && confirmingAgain) {
            getActivity().finish();
        }
    }

    @Override
    public void onEnableFailed() {
        showEnableFingerprintError();
    }

    @Override
    public void showKeyguardNotSecure() {
        // Uses code 200, so the positive button sends the user to security settings to set up a
        // screen lock.
        new MessageDialogFragment.Builder()
                .setRequestTag("com.zalrelin.messenger.security.SecurityFragment")
                .setRequestCode(200)
                .setTitle(getString(R.string.fingerprint))
                .setMessage(getString(R.string.error_fingerprint_keyguard_not_setup))
                .setPositiveButton(getString(R.string.open_settings))
                .setNegativeButton(getString(R.string.cancel))
                .setCancelable(false)
                .show(getChildFragmentManager(), "ErrorDialog");
    }

    @Override
    public void showFingerprintNotEnrolled() {
        // Also uses code 200, so its positive button opens the same settings screen, here to enrol
        // a fingerprint.
        new MessageDialogFragment.Builder()
                .setRequestTag("com.zalrelin.messenger.security.SecurityFragment")
                .setRequestCode(200)
                .setTitle(getString(R.string.fingerprint))
                .setMessage(getString(R.string.error_fingerprint_not_enrolled))
                .setPositiveButton(getString(R.string.open_settings))
                .setNegativeButton(getString(R.string.cancel))
                .setCancelable(false)
                .show(getChildFragmentManager(), "ErrorDialog");
    }

    @Override
    public void showWrongFingerprint() {
        // Has only an OK button, so the result arrives through onPositiveClick with code 100 and
        // just resyncs the switch.
        new MessageDialogFragment.Builder()
                .setRequestTag("com.zalrelin.messenger.security.SecurityFragment")
                .setRequestCode(100)
                .setTitle(getString(R.string.fingerprint))
                .setMessage(getString(R.string.error_wrong_fingerprint_enable))
                .setPositiveButton(getString(R.string.okay))
                .setCancelable(false)
                .show(getChildFragmentManager(), "ErrorDialog");
    }

    @Override
    public void showNewFingerprintEnrolled() {
        // Code 201 makes "verify" call enableFingerprint again, which re-authenticates with the
        // newly enrolled fingerprint.
        new MessageDialogFragment.Builder()
                .setRequestTag("com.zalrelin.messenger.security.SecurityFragment")
                .setRequestCode(201)
                .setTitle(getString(R.string.fingerprint))
                .setMessage(getString(R.string.error_fingerprint_new_enrolled_security))
                .setPositiveButton(getString(R.string.verify))
                .setNegativeButton(getString(R.string.cancel))
                .setCancelable(false)
                .show(getChildFragmentManager(), "ErrorDialog");
    }

    @Override
    public void onFingerprintEnabled() {
        // no-op
    }

    @Override
    public void onFingerprintDisabled() {
        // no-op
    }

    @Override
    public void onFingerprintUnavailable() {
        // no-op
    }

    /**
     * Shared by onError and onEnableFailed; code 100 means the switch is resynced when OK is
     * tapped.
     */
    public void showEnableFingerprintError() {
        new MessageDialogFragment.Builder()
                .setRequestTag("com.zalrelin.messenger.security.SecurityFragment")
                .setRequestCode(100)
                .setTitle(getString(R.string.fingerprint))
                .setMessage(getString(R.string.error_fingerprint_enable_description))
                .setPositiveButton(getString(R.string.okay))
                .setCancelable(false)
                .show(getChildFragmentManager(), "ErrorDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter receives this fragment as its view and a storage built from the context.
        setListener(new DefaultFingerprintPresenter(this, FingerprintStorage.from(getContext())));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is returned rather than attached here, so the fragment manager can add it to
        // the container.
        binding = SwitchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();
        // Returning early skips all setup, including the switch listener.
        if (context == null) {
            return;
        }

        setSupportActionBar((Toolbar) binding.toolbarLayout.getRoot());
        setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.security));
        // getArguments() must be non-null; a missing key reads as false, which gives the ordinary
        // enable flow.
        confirmingAgain = getArguments().getBoolean("confirming_again");
        autoCreateNewKey = getArguments().getBoolean("auto_create_new_key");
        boolean isFingerprintEnabled = DeviceCapabilities.isFingerprintEnabled(context);
        // The initial state is set before the listener is attached, so showing the stored value
        // never triggers the presenter.
        binding.fingerprintSwitch.setChecked(isFingerprintEnabled);
        binding.fingerprintSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores changes made by setSwitchCheckedSilently so they never reach the
                // presenter.
                if (updatingSwitch) {
                    return;
                }

                if (isChecked) {
                    listener.enableFingerprint();
                } else {
                    listener.disableFingerprint();
                }
            }
        });

        // On unsupported devices both the section and the switch are hidden, so the switch cannot
        // be toggled.
        boolean isFingerprintSupported = DeviceCapabilities.isFingerprintSupported(context);
        binding.fingerprintSection.setVisibility(isFingerprintSupported ? View.VISIBLE : View.GONE);
        binding.fingerprintSwitch.setVisibility(isFingerprintSupported ? View.VISIBLE : View.GONE);

        binding.moreSecurityOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IntentFactory.securityIntent(context, false));
            }
        });

        // With auto_create_new_key the enable flow starts once, when the view first exists, without
        // a tap on the switch.
        if (autoCreateNewKey && savedInstanceState == null && !autoCreateStarted) {
            // The flag is set before the call, so a second onViewCreated on the same instance
            // cannot start the flow again. A null savedInstanceState also keeps it from re-running
            // after recreation.
            autoCreateStarted = true;
            listener.enableFingerprint();
        }
    }
}
