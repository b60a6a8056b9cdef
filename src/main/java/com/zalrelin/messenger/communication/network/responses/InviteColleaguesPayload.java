/*
 * Parses the invite-colleagues reply into a success flag and a single display message.
 * getErrorMessage tries the base payload's message first, then the server's errorMessage, then the
 * error code's resource text, and finally a generic server error. It returns an empty string on
 * success or when no invite response came back.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.MessengerApplication;

public class InviteColleaguesPayload extends GraphQlPayload {

    public static class InviteColleaguesResponse {
        public String errorMessage;
        public Boolean success;
        public InviteColleaguesErrorCode errorCode;
    }

    public static class Data {
        public InviteColleaguesResponse inviteColleagues;
    }

    private Data data;

    @Override
    public String getErrorMessage() {
        if (!TextUtils.isEmpty(super.getErrorMessage())) {
            return super.getErrorMessage();
        }
        // Assumes data was parsed. A null inviteColleagues block counts as "no message" here even
        // though isSuccess is false for it.
        if (data.inviteColleagues == null || isSuccess()) {
            return "";
        }
        if (!TextUtils.isEmpty(data.inviteColleagues.errorMessage)) {
            return data.inviteColleagues.errorMessage;
        }
        if (data.inviteColleagues.errorCode != null && !TextUtils.isEmpty(data.inviteColleagues.errorCode.msg)) {
            return data.inviteColleagues.errorCode.msg;
        }
        return MessengerApplication.getStringById(R.string.error_server);
    }

    @Override
    public boolean isSuccess() {
        // The boxed success flag is compared against TRUE here, so a null value counts as
        // failure.
        return super.isSuccess() && data.inviteColleagues != null && Boolean.TRUE.equals(data.inviteColleagues.success);
    }
}
