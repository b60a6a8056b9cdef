/*
 * Wraps the password reset request result and derives success and an error message from it.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

public class RequestPasswordResetPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public RequestPasswordResponse requestPasswordReset;
    }

    public static class RequestPasswordResponse {
        public String errorMessage;
        public Boolean success;
    }

    @Override
    public String getErrorMessage() {
        // Prefers the superclass message, then the server's errorMessage, then the generic server
        // error. It returns an empty string when requestPasswordReset is missing or succeeded, and
        // it has no error-code step.
        if (!TextUtils.isEmpty(super.getErrorMessage())) {
            return super.getErrorMessage();
        }
        if (data.requestPasswordReset != null && !isSuccess()) {
            if (!TextUtils.isEmpty(data.requestPasswordReset.errorMessage)) {
                return data.requestPasswordReset.errorMessage;
            }
            return MessengerApplication.getStringById(R.string.error_server);
        }
        return "";
    }

    @Override
    public boolean isSuccess() {
        // A null success value counts as failure.
        return super.isSuccess() && data.requestPasswordReset != null && Boolean.TRUE.equals(data.requestPasswordReset.success);
    }
}
