/*
 * GraphQL payload for provider account creation that layers the nested createProviderAccount
 * result over the base payload checks. isSuccess needs the base check to pass and the nested
 * response to report success. getErrorMessage takes the first non-empty of the base error, the
 * nested message, the error code's text, then a generic server error.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

public class CreateProviderAccountPayload extends GraphQlPayload{

	public Data data;

    public CreateAccountResponse getAuthenticateResponse() {
        return data.createProviderAccount;
    }

    @Override
    public String getErrorMessage() {

        if (!TextUtils.isEmpty(super.getErrorMessage())) {
            return super.getErrorMessage();
        }

        if (data.createProviderAccount != null && !isSuccess()) {
            if (!TextUtils.isEmpty(data.createProviderAccount.errorMessage)) {
                return data.createProviderAccount.errorMessage;
            }
            // Used only when the server sent no message; for INVALID_EMAIL this yields the
            // invalid-email resource string.
            if (data.createProviderAccount.errorCode != null && !TextUtils.isEmpty(data.createProviderAccount.errorCode.msg)) {
                return data.createProviderAccount.errorCode.msg;
            }
            return MessengerApplication.getStringById(R.string.error_server);
        }

        return "";
    }
    @Override
    public GraphQlResponse getGraphQlResponse() {
        if (data != null) {
            return data.createProviderAccount;
        }
        return null;
    }

    @Override
    public boolean isSuccess() {
        // A base failure returns false at once, before the nested response is read.
        if (!super.isSuccess()){
            return false;
        }

        if (data.createProviderAccount != null) {
            return data.createProviderAccount.success;
        }

        return false;
    }

	public static class Data {
		public CreateAccountResponse createProviderAccount;
	}

	public static class CreateAccountResponse extends GraphQlResponse{
		public CreateAccountErrorCode errorCode;
		public String clientEncryptionKey;
		public String token;
		public Account account;
		public IntercomToken intercomToken;
	}
}
