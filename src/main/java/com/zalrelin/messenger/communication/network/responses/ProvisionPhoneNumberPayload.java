/*
 * Wraps the provisionPhoneNumber result, which can carry the organization and phone number, and
 * derives success and an error message from it.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

public class ProvisionPhoneNumberPayload extends GraphQlPayload {
    public Data data;

    @Override
    public String getErrorMessage() {
        // The order of preference is the superclass message, the server's errorMessage, the
        // errorCode's msg, then the generic server error. When provisionPhoneNumber is null or
        // isSuccess holds, the result is an empty string.
        if (!TextUtils.isEmpty(super.getErrorMessage())) {
            return super.getErrorMessage();
        }
        if (data.provisionPhoneNumber != null && !isSuccess()) {
            if (!TextUtils.isEmpty(data.provisionPhoneNumber.errorMessage)) {
                return data.provisionPhoneNumber.errorMessage;
            }

            // Example: with success null, an empty errorMessage and errorCode UNAVAILABLE,
            // isSuccess is false, so the UNAVAILABLE message is returned.
            if (data.provisionPhoneNumber.errorCode != null && !TextUtils.isEmpty(data.provisionPhoneNumber.errorCode.msg)) {
                return data.provisionPhoneNumber.errorCode.msg;
            }

            return MessengerApplication.getStringById(R.string.error_server);
        }
        return "";
    }

    @Override
    public boolean isSuccess() {
        // A success the server omits while provisionPhoneNumber is present counts as failure.
        return super.isSuccess() && data.provisionPhoneNumber != null && Boolean.TRUE.equals(data.provisionPhoneNumber.success);
    }

    public static class Data {
        public ProvisionPhoneNumberResponse provisionPhoneNumber;
    }

    public static class ProvisionPhoneNumberResponse {
        public ProvisionPhoneNumberErrorCode errorCode;
        public String errorMessage;
        public Boolean success;
        public Organization organization;
        public String phoneNumber;
    }
}
