package com.zalrelin.messenger.communication.network.responses;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.StringResources;

/**
 * The message is read from resources once, when the enum is first loaded.
 */
public enum VerifyPhoneNumberErrorCode {
    INVITE_PHONE_MISMATCH(StringResources.getString(R.string.error_phone_number_mismatch));

    public final String msg;

    VerifyPhoneNumberErrorCode(final String msg) {
        this.msg = msg;
    }
}
