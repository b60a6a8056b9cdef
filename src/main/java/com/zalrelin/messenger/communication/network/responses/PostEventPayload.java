/*
 * Wraps the result of posting an event and turns it into a success flag and a user-facing error
 * message.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

public class PostEventPayload extends GraphQlPayload {
    public Data data;

    @Override
    public String getErrorMessage() {
        // A message from the superclass wins. Otherwise a failed postEvent yields its own
        // errorMessage, or the generic server error if that is empty. Every other case yields an
        // empty string.
        if (!TextUtils.isEmpty(super.getErrorMessage())) {
            return super.getErrorMessage();
        }
        if (data.postEvent != null && !isSuccess()) {
            if (!TextUtils.isEmpty(data.postEvent.errorMessage)) {
                return data.postEvent.errorMessage;
            }
            return MessengerApplication.getStringById(R.string.error_server);
        }
        return "";
    }

    @Override
    public boolean isSuccess() {
        // Both the superclass check and postEvent.success must hold.
        if (super.isSuccess()) {
            PostEventPayloadResponse postEvent = data.postEvent;
            return (postEvent != null && postEvent.success);
        }
        return false;
    }

    public static class Data {
        public PostEventPayloadResponse postEvent;
    }

    public static class PostEventPayloadResponse {
        public String errorCode;
        public String errorMessage;
        public boolean success;
    }
}
