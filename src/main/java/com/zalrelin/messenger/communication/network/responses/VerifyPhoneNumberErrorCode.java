package com.zalrelin.messenger.communication.network.responses;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Application;

/**
 * The message is read from resources once, when the enum is first loaded.
 */
public enum VerifyPhoneNumberErrorCode {
    INVITE_PHONE_MISMATCH(Application.getStringRes(R.string.error_phone_number_mismatch));

    public final String msg;

    VerifyPhoneNumberErrorCode(final String msg) {
        this.msg = msg;
    }
}
