/*
 * Maps the phone-number-mismatch error code to its message. The text is read from string resources
 * once, when the enum class loads.
 */
package com.zalrelin.messenger.communication.network.responses;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.MessengerApplication;

public enum VerifyPhoneNumberErrorCode {
    INVITE_PHONE_MISMATCH(MessengerApplication.getStringById(R.string.error_phone_number_mismatch));

    public final String msg;

    VerifyPhoneNumberErrorCode(final String msg) {
        this.msg = msg;
    }
}
