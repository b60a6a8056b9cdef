/*
 * Response shape for sign-in, carrying the session token, client encryption key, account, error
 * code, two-factor type and an IntercomToken. getGraphQlResponse feeds the base payload. isSuccess
 * also needs the result's success flag, and getErrorMessage picks the most specific text it can
 * find.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType;

public class AuthenticatePayload extends GraphQlPayload {
    private Data data;

    public static class Data {
        public AuthenticateResponse authenticate;
    }

    public static class AuthenticateResponse extends GraphQlResponse {
        public String token;
        public String clientEncryptionKey;
        public Account account;
        public AuthenticateErrorCode errorCode;
        public TwoFactorAuthType twoFactorAuthenticationType;
        public IntercomToken intercomToken;
    }

    /**
     * Returns null when data is missing, so callers must check before reading fields.
     */
    public AuthenticateResponse getAuthenticateResponse() {
        return data == null ? null : data.authenticate;
    }

    @Override
    public String getErrorMessage() {
        // Precedence is the base message, then the server's errorMessage, then the enum's msg,
        // then error_server; for example, PASSWORD_MISMATCH with no server text gives the invalid
        // password string. When there is no failure to report, it returns an empty string.
        if (!TextUtils.isEmpty(super.getErrorMessage())) {
            return super.getErrorMessage();
        } else if (data != null && data.authenticate != null && !isSuccess()) {
            if (!TextUtils.isEmpty(data.authenticate.errorMessage)) {
                return data.authenticate.errorMessage;
            } else if (data.authenticate.errorCode != null && !TextUtils.isEmpty(data.authenticate.errorCode.msg)) {
                return data.authenticate.errorCode.msg;
            }
            return MessengerApplication.getStringById(R.string.error_server);
        } else {
            return "";
        }
    }

    @Override
    public boolean isSuccess() {
        if (!super.isSuccess()) {
            return false;
        }
        // Goes through getGraphQlResponse, so a missing data or authenticate result counts as
        // failure.
        GraphQlResponse authenticate = getGraphQlResponse();
        if (authenticate != null) {
            return authenticate.success;
        }
        return false;
    }

    @Override
    public GraphQlResponse getGraphQlResponse() {
        return data != null ? data.authenticate : null;
    }
}
