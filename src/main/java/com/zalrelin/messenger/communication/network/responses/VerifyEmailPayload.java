/*
 * Parses the reply to email verification for account creation, which holds a token on success.
 * isSuccess needs both the base payload and the response's own flag. getErrorMessage checks the
 * base message, then the server's errorMessage, then the generic server error.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.MessengerApplication;

public class VerifyEmailPayload extends GraphQlPayload {

    public static class Data {
        public VerifyEmailPayloadResponse verifyEmailForAccountCreation;
    }

    @Override
    public boolean isSuccess() {
        // success is a primitive, so a reply without it reads as false rather than risking an
        // unboxing failure.
        return super.isSuccess() && data.verifyEmailForAccountCreation != null && data.verifyEmailForAccountCreation.success;
    }

    public Data data;

    public static class VerifyEmailPayloadResponse {
        public boolean success;
        public String message;
        public String token;
        public VerifyEmailErrorCode errorCode;
        public String errorMessage;
    }

    @Override
    public String getErrorMessage() {
        if (!TextUtils.isEmpty(super.getErrorMessage())) {
            return super.getErrorMessage();
        }
        if (data.verifyEmailForAccountCreation == null || isSuccess()) {
            return "";
        }
        if (!TextUtils.isEmpty(data.verifyEmailForAccountCreation.errorMessage)) {
            return data.verifyEmailForAccountCreation.errorMessage;
        }

        // errorCode is never consulted, so any failure without server text shows the generic
        // server error.
        return MessengerApplication.getStringById(R.string.error_server);
    }
}
