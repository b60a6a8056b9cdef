/*
 * Maps each authentication error code to a display message and to the input field that should show
 * it. Each message is looked up once, when the enum class is initialized. getErrorView returns the
 * email layout for account and code errors, the password layout for a password mismatch, and null
 * where no field applies.
 */
package com.zalrelin.messenger.communication.network.responses;

import com.google.android.material.textfield.TextInputLayout;
import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

/**
 * The error code returned by the authenticate payload
 */
public enum AuthenticateErrorCode {
    ACCOUNT_NOT_FOUND(MessengerApplication.getStringById(R.string.error_invalid_email)) {
        @Override
        public TextInputLayout getErrorView(final TextInputLayout emailLayout, final TextInputLayout passwordLayout) {
            return emailLayout;
        }
    },
    INVALID_CODE(MessengerApplication.getStringById(R.string.error_invalid_code)) {
        @Override
        public TextInputLayout getErrorView(TextInputLayout emailLayout, TextInputLayout passwordLayout) {
            return emailLayout;
        }
    },
    PASSWORD_MISMATCH(MessengerApplication.getStringById(R.string.error_invalid_password)) {
        @Override
        public TextInputLayout getErrorView(final TextInputLayout emailLayout, final TextInputLayout passwordLayout) {
            return passwordLayout;
        }
    },
    /**
     * Returns null so no field is marked; callers must check for null before setting an error on
     * the result.
     */
    TWO_FACTOR_REQUIRED(MessengerApplication.getStringById(R.string.success)) {
        @Override
        public TextInputLayout getErrorView(final TextInputLayout emailLayout, final TextInputLayout passwordLayout) {
            return null;
        }
    },
    PATIENT_PLATFORM_NOT_ALLOWED(MessengerApplication.getStringById(R.string.platform_not_allowed)) {
        @Override
        public TextInputLayout getErrorView(final TextInputLayout emailLayout, final TextInputLayout passwordLayout) {
            return null;
        }
    };

    public final String msg;

    /**
     * Runs during class initialization, so MessengerApplication must be able to resolve strings
     * before any constant is first used.
     */
    AuthenticateErrorCode(String msg) {
        this.msg = msg;
    }

    abstract public TextInputLayout getErrorView(final TextInputLayout emailLayout, final TextInputLayout passwordLayout);
}
