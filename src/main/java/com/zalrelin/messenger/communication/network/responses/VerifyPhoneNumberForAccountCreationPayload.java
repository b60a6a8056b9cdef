/*
 * Parses the reply to phone verification for account creation, which carries a token on success.
 * isSuccess needs the base payload to succeed and the response flag to be exactly TRUE.
 * getErrorMessage returns the first non-empty message among the base payload, the server's
 * errorMessage and the error code's resource text. If none is set, it falls back to a generic
 * server error.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.MessengerApplication;

public class VerifyPhoneNumberForAccountCreationPayload extends GraphQlPayload {

    public static class VerifyPhoneNumberForAccountCreationResponse {
        public String errorMessage;
        public Boolean success;
        public String token;
        public VerifyPhoneNumberErrorCode errorCode;
    }

    public static class Data {
        public VerifyPhoneNumberForAccountCreationResponse verifyPhoneNumberForAccountCreation;
    }

    public Data data;

    @Override
    public String getErrorMessage() {
        if (!TextUtils.isEmpty(super.getErrorMessage())) {
            return super.getErrorMessage();
        }
        // Needs data to be set. A missing response block yields an empty string, not the generic
        // error.
        if (data.verifyPhoneNumberForAccountCreation == null || isSuccess()) {
            return "";
        }
        if (!TextUtils.isEmpty(data.verifyPhoneNumberForAccountCreation.errorMessage)) {
            return data.verifyPhoneNumberForAccountCreation.errorMessage;
        }
        // For example, a reply with success false, no errorMessage and errorCode
        // INVITE_PHONE_MISMATCH returns that code's phone-mismatch message.
        if (data.verifyPhoneNumberForAccountCreation.errorCode != null && !TextUtils.isEmpty(data.verifyPhoneNumberForAccountCreation.errorCode.msg)) {
            return data.verifyPhoneNumberForAccountCreation.errorCode.msg;
        }
        return MessengerApplication.getStringById(R.string.error_server);
    }

    @Override
    public boolean isSuccess() {
        // The boxed success flag counts only when it is true, so a null value from the server means failure.
        return super.isSuccess() && data.verifyPhoneNumberForAccountCreation != null && Boolean.TRUE.equals(data.verifyPhoneNumberForAccountCreation.success);
    }
}
