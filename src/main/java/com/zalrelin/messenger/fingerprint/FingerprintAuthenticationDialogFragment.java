/*
 * Shows a fingerprint prompt and reports the outcome to the parent fragment, or else the host
 * activity, if it implements FingerprintDialogListener. Callers set the title, description and
 * password-button visibility before the view is built, and supply a CryptoObject at any time.
 * onCreateView wires a FingerprintHelper to the icon and status views. onResume and onPause start
 * and stop listening. Success, error, cancel and use-password each forward to the listener and run
 * stopAndDismiss. That method clears the crypto object, so listening does not restart unless a new
 * object is set.
 */
package com.zalrelin.messenger.fingerprint;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationResult;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat.CryptoObject;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.fragments.SpruceAnalyticsDialogFragment;
import com.zalrelin.messenger.utils.themeUtils.ThemeUtils;

import javax.crypto.Cipher;

/**
 * A dialog which uses fingerprint APIs to authenticate the user, optionally offering
 * password authentication instead.
 */
public class FingerprintAuthenticationDialogFragment extends SpruceAnalyticsDialogFragment implements FingerprintHelper.AuthCallback {

    /**
     * Created in onCreateView, so startListening and stopListening assume the view already exists.
     */
    private FingerprintHelper fingerprintHelper;
    /**
     * Authentication starts only while this is non-null. stopAndDismiss clears it after any
     * outcome.
     */
    private CryptoObject cryptoObject;
    /**
     * Stops a second authenticate call while one is active. stopListening resets it, so a pause
     * and resume starts a fresh authentication.
     */
    private boolean listening;
    /**
     * Title, description and usePasswordVisible are read only in onCreateView, so their setters
     * must run before the view is created.
     */
    private String description;
    private String title;
    private boolean usePasswordVisible;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its crypto object and listening state, across configuration
        // changes.
        setRetainInstance(true);
        // Chooses the dark or light material dialog theme to match the app's current theme.
        setStyle(STYLE_NORMAL, ThemeUtils.ThemeChecks.isDarkTheme() ? android.R.style.Theme_Material_Dialog_MinWidth :
                    android.R.style.Theme_Material_Light_Dialog_MinWidth);
        j1(false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        b1().setTitle(title);
        View v = inflater.inflate(R.layout.fingerprint_dialog_container, container, false);

        Button cancelButton = v.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Cancel stops listening and dismisses before telling the listener.
                stopAndDismiss();
                forwardCancel();
            }
        });

        Button secondDialogButton = v.findViewById(R.id.second_dialog_button);
        secondDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Use-password tells the listener first, then stops and dismisses.
                forwardUsePassword();
                stopAndDismiss();
            }
        });

        final View fingerprintContainer = v.findViewById(R.id.fingerprint_container);
        TextView fingerprintDescriptionText = fingerprintContainer.findViewById(R.id.fingerprint_description);
        fingerprintDescriptionText.setText(description);
        fingerprintHelper = new FingerprintHelper(
                FingerprintManagerCompat.from(fingerprintContainer.getContext()),
                (ImageView) v.findViewById(R.id.fingerprint_icon),
                (TextView) v.findViewById(R.id.fingerprint_status), this);

        cancelButton.setText(R.string.cancel);
        secondDialogButton.setText(R.string.use_password);
        // A hidden password button is GONE, so it takes no space in the layout.
        if (!usePasswordVisible) {
            secondDialogButton.setVisibility(View.GONE);
        }
        fingerprintContainer.setVisibility(View.VISIBLE);

        // When the helper reports fingerprint as unavailable, the dialog dismisses at once and no
        // listener callback fires.
        if (!fingerprintHelper.isFingerprintAvailable()) {
            stopAndDismiss();
        }

        // The back key counts as a cancel. Returning true consumes it, and other keys pass
        // through.
        b1().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                forwardCancel();
                stopAndDismiss();
                return true;
            }
            return false;
        });

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopAndDismiss may already have run after an outcome. Running it again here is fine
        // because any exception it hits is swallowed.
        stopAndDismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts only if a crypto object is already set; otherwise setCryptoObject starts
        // listening later.
        startListening();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops listening on pause, so authentication is not kept running while the dialog is in
        // the background.
        stopListening();
    }

    /**
     * Sets the crypto object to be passed in when authenticating with fingerprint.
     */
    public void setCryptoObject(final CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
        // If the object arrives after onResume, listening starts now, because onResume will not
        // run again until the next resume.
        if (isResumed()) {
            startListening();
        }
    }

    /**
     * Start listening for fingerprint events.
     */
    private void startListening() {
        // Both conditions must hold. For example, a second setCryptoObject while already listening
        // does not restart authentication with the new object.
        if (cryptoObject != null && !listening) {
            fingerprintHelper.authenticate(cryptoObject);
            listening = true;
        }
    }

    private void stopListening() {
        fingerprintHelper.cancelIdentify();
        listening = false;
    }

    private void stopAndDismiss() {
        try {
            // Cleared first so a later onResume cannot restart listening.
            cryptoObject = null;
            stopListening();
            // Covers teardown steps that may fail, such as a helper that was never created.
            Y0();
        } catch (Exception ignore) {
        }
    }

    /**
     * Sends the result to the {@code FingerprintDialogListener} (parent fragment or activity)
     */
    @Override
    public void onAuthenticationSucceeded(AuthenticationResult result) {
        // With no activity, the result is dropped and the dialog is left as is.
        if (getActivity() == null) {
            return;
        }

        // The listener gets the result before the crypto object is cleared.
        forwardSuccess(result);
        stopAndDismiss();
    }

    @Override
    public void onAuthenticationError() {
        if (getActivity() == null) {
            return;
        }

        forwardError();
        stopAndDismiss();
    }

    private void forwardCancel() {
        // The parent fragment is checked before the activity. If neither implements the listener,
        // the event is silently dropped, and the same rule holds for each forward method.
        if (getParentFragment() instanceof FingerprintAuthenticationDialogFragment.FingerprintDialogListener) {
            ((FingerprintAuthenticationDialogFragment.FingerprintDialogListener) getParentFragment()).onCancelled();
        } else if (getActivity() instanceof FingerprintAuthenticationDialogFragment.FingerprintDialogListener) {
            ((FingerprintAuthenticationDialogFragment.FingerprintDialogListener) getActivity()).onCancelled();
        }
    }

    private void forwardError() {
        if (getParentFragment() instanceof FingerprintAuthenticationDialogFragment.FingerprintDialogListener) {
            ((FingerprintAuthenticationDialogFragment.FingerprintDialogListener) getParentFragment()).onFingerprintError();
        } else if (getActivity() instanceof FingerprintAuthenticationDialogFragment.FingerprintDialogListener) {
            ((FingerprintAuthenticationDialogFragment.FingerprintDialogListener) getActivity()).onFingerprintError();
        }
    }

    private void forwardSuccess(AuthenticationResult result) {
        // Hands the listener the Cipher from the result's crypto object, the one passed to
        // authenticate.
        if (getParentFragment() instanceof FingerprintAuthenticationDialogFragment.FingerprintDialogListener) {
            ((FingerprintAuthenticationDialogFragment.FingerprintDialogListener) getParentFragment()).onFingerprintSucceeded(result.getCryptoObject().getCipher());
        } else if (getActivity() instanceof FingerprintAuthenticationDialogFragment.FingerprintDialogListener) {
            ((FingerprintAuthenticationDialogFragment.FingerprintDialogListener) getActivity()).onFingerprintSucceeded(result.getCryptoObject().getCipher());
        }
    }

    private void forwardUsePassword() {
        if (getParentFragment() instanceof FingerprintAuthenticationDialogFragment.FingerprintDialogListener) {
            ((FingerprintAuthenticationDialogFragment.FingerprintDialogListener) getParentFragment()).onUsePassword();
        } else if (getActivity() instanceof FingerprintAuthenticationDialogFragment.FingerprintDialogListener) {
            ((FingerprintAuthenticationDialogFragment.FingerprintDialogListener) getActivity()).onUsePassword();
        }
    }

    /**
     * Callback interface that the parent fragment or activity of this dialog can implement.
     */
    public interface FingerprintDialogListener {

        /**
         * Method invoked when the fingerprint was identified as a legitimate one for the current user.
         */
        void onFingerprintSucceeded(Cipher cipher);

        /**
         * Method invoked when the user wants to authenticate with a password.
         */
        void onUsePassword();

        /**
         * Method invoked when the user cancelled the process, such as pressing the back button or the cancel button.
         */
        void onCancelled();

        /**
         * Method invoked when an error occurred when listening for the fingerprint.
         */
        void onFingerprintError();
    }

    /**
     * Shown under the fingerprint icon when the view is created.
     */
    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * When false, onCreateView hides the use-password button.
     */
    public void setUsePasswordVisible(final boolean usePasswordVisible) {
        this.usePasswordVisible = usePasswordVisible;
    }

    /**
     * Used as the dialog title in onCreateView.
     */
    public void setTitle2(final String title) {
        this.title = title;
    }
}
