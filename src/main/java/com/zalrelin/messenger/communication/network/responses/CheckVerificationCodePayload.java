/*
 * Holds the parsed reply of a verification-code check and turns it into a success flag and one
 * display message. getErrorMessage first uses the base payload's message. It returns an empty
 * string when the check succeeded or is absent. Otherwise it prefers the server's own text, then
 * the error code's message, then a generic server error.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.MessengerApplication;

public class CheckVerificationCodePayload extends GraphQlPayload {

    public static class Data {
        public CheckVerificationCodeResponse checkVerificationCode;
    }

    public static class CheckVerificationCodeResponse {
        public String errorMessage;
        public Boolean success;
        public CheckVerificationCodeErrorCode errorCode;
        public VerifiedEntityInfo verifiedEntityInfo;
    }

    public Data data;

    @Override
    public String getErrorMessage() {
        if (!TextUtils.isEmpty(super.getErrorMessage())) {
            return super.getErrorMessage();
        }
        // Needs data to be set. An empty result means nothing to show, so a missing check response
        // yields an empty string rather than the generic error.
        if (data.checkVerificationCode == null || isSuccess()) {
            return "";
        }
        if (!TextUtils.isEmpty(data.checkVerificationCode.errorMessage)) {
            return data.checkVerificationCode.errorMessage;
        }
        if (data.checkVerificationCode.errorCode != null && !TextUtils.isEmpty(data.checkVerificationCode.errorCode.msg)) {
            return data.checkVerificationCode.errorCode.msg;
        }
        return MessengerApplication.getStringById(R.string.error_server);
    }

    @Override
    public boolean isSuccess() {
        // A null success flag counts as failure.
        return super.isSuccess() && data.checkVerificationCode != null && Boolean.TRUE.equals(data.checkVerificationCode.success);
    }
}
