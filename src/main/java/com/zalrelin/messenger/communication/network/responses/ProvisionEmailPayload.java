/*
 * Wraps the provisionEmail result and derives success and a user-facing error message from it.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

public class ProvisionEmailPayload extends GraphQlPayload {
    public Data data;

    @Override
    public String getErrorMessage() {
        // Messages are tried in this order: the superclass message, the server's errorMessage, the
        // error code's msg, then the generic server error. The result is an empty string when
        // provisionEmail is absent or the call succeeded.
        if (!TextUtils.isEmpty(super.getErrorMessage())) {
            return super.getErrorMessage();
        }
        if (data.provisionEmail != null && !isSuccess()) {
            if (!TextUtils.isEmpty(data.provisionEmail.errorMessage)) {
                return data.provisionEmail.errorMessage;
            }

            // Example: with an empty errorMessage and errorCode SUBDOMAIN_IN_USE, this returns
            // that constant's msg.
            if (data.provisionEmail.errorCode != null && !TextUtils.isEmpty(data.provisionEmail.errorCode.msg)) {
                return data.provisionEmail.errorCode.msg;
            }

            return MessengerApplication.getStringById(R.string.error_server);
        }
        return "";
    }

    @Override
    public boolean isSuccess() {
        // success is a boxed Boolean; a null value counts as failure.
        return super.isSuccess() && data.provisionEmail != null && Boolean.TRUE.equals(data.provisionEmail.success);
    }

    public static class Data {
        public ProvisionEmailResponse provisionEmail;
    }

    public static class ProvisionEmailResponse {
        public ProvisionEmailErrorCode errorCode;
        public String errorMessage;
        public Boolean success;
        public Organization organization;
    }
}
