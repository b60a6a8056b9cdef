/*
 * Maps the updateThread GraphQL response with the same message fallback order as the entity
 * update. The base message comes first, then the thread's errorMessage, then a generic
 * server-error string. Success needs the base check to pass and updateThread to report success.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

public class UpdateThreadPayload extends GraphQlPayload {
    public Data data;

    @Override
    public String getErrorMessage() {
        // When the base message is empty, data is read without a null check, so it must be
        // present.
        if (!TextUtils.isEmpty(super.getErrorMessage())) {
            return super.getErrorMessage();
        } else if (data.updateThread != null && !isSuccess()) {
            if (!TextUtils.isEmpty(data.updateThread.errorMessage)) {
                return data.updateThread.errorMessage;
            } else {
                // For example, if updateThread has success false and an empty errorMessage, this
                // generic server text is returned.
                return MessengerApplication.getStringById(R.string.error_server);
            }
        }
        // An absent updateThread with no base message also ends here and returns an empty string,
        // although isSuccess is false.
        return "";
    }

    @Override
    public boolean isSuccess() {
        // The && short-circuits, so data is only read after the base check passes.
        if (super.isSuccess() && data.updateThread != null) {
            return data.updateThread.success;
        }
        return false;
    }

    public static class Data {
        public UpdateThreadResponse updateThread;
    }

    public static class UpdateThreadResponse {
        public Thread thread;
        public String errorCode;
        public String errorMessage;
        /**
         * Primitive boolean, so a success value missing from the JSON stays false and counts as
         * failure.
         */
        public boolean success;
    }
}
