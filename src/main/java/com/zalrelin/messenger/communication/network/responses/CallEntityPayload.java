/*
 * Response shape for calling an entity, adding a success check and an error message that look at
 * the call result. isSuccess needs both the base check and an explicit true success flag.
 * getErrorMessage prefers the base message, then the server text, then the error code's message,
 * then a generic server error.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

public class CallEntityPayload extends GraphQlPayload {
    private Data data;

    public static class Data {
        public CallEntityResponse callEntity;
    }

    public CallEntityResponse getCallEntityResponse() {
        return data.callEntity;
    }

    @Override
    public String getErrorMessage() {
        if (!TextUtils.isEmpty(super.getErrorMessage())) {
            return super.getErrorMessage();
        } else if (data.callEntity != null && !isSuccess()) {
            if (!TextUtils.isEmpty(data.callEntity.errorMessage)) {
                return data.callEntity.errorMessage;
            } else if (data.callEntity.errorCode != null && !TextUtils.isEmpty(data.callEntity.errorCode.msg)) {
                return data.callEntity.errorCode.msg;
            }
            return MessengerApplication.getStringById(R.string.error_server);
        } else {
            // An empty string means there is nothing to report, such as when the call succeeded or
            // no callEntity result came back.
            return "";
        }
    }

    @Override
    public boolean isSuccess() {
        if (!super.isSuccess()) {
            return false;
        }
        CallEntityResponse callEntity = data.callEntity;
        if (callEntity != null) {
            return Boolean.TRUE.equals(callEntity.success);
        }
        return false;
    }
}
