/*
 * Maps invite-colleagues error codes to messages for an invalid email or phone. The text comes
 * from string resources once, when the enum class loads.
 */
package com.zalrelin.messenger.communication.network.responses;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.MessengerApplication;

public enum InviteColleaguesErrorCode {
    INVALID_EMAIL(MessengerApplication.getStringById(R.string.error_invalid_email)),
    INVALID_PHONE_NUMBER(MessengerApplication.getStringById(R.string.error_invalid_phone));

    public final String msg;

    InviteColleaguesErrorCode(final String msg) {
        this.msg = msg;
    }
}
