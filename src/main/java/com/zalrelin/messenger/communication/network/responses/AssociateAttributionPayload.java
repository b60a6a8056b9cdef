/*
 * Response shape for associating an attribution, with its own success check and error message on
 * top of the base payload. isSuccess needs both the base check and an explicit true success flag.
 * getErrorMessage prefers the base message, then the server's text, then a generic server error
 * string.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

public class AssociateAttributionPayload extends GraphQlPayload {

    public Data data;

    @Override
    public String getErrorMessage() {
        // For example, with an empty base message, success false and errorMessage null, this
        // returns the error_server string; when data is null it returns an empty string.
        if (!TextUtils.isEmpty(super.getErrorMessage())) {
            return super.getErrorMessage();
        } else if (data != null && data.associateAttribution != null && !isSuccess()) {
            if (!TextUtils.isEmpty(data.associateAttribution.errorMessage)) {
                return data.associateAttribution.errorMessage;
            }
            return MessengerApplication.getStringById(R.string.error_server);
        } else {
            return "";
        }
    }

    @Override
    public boolean isSuccess() {
        // The base payload must succeed first; a missing data counts as failure.
        if (!super.isSuccess()) {
            return false;
        }
        AssociateAttributionResponse associateAttribution = data == null ? null : data.associateAttribution;
        if (associateAttribution != null) {
            // A null success counts as failure.
            return Boolean.TRUE.equals(associateAttribution.success);
        }
        return false;
    }

    public static class Data {
        public AssociateAttributionResponse associateAttribution;
    }

    /**
     * Does not extend GraphQlResponse, so it declares its own nullable Boolean success along with
     * the error fields.
     */
    public static class AssociateAttributionResponse {
        public Boolean success;
        public String errorCode;
        public String errorMessage;
    }
}
