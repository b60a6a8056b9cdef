/*
 * Maps check-verification-code error codes to user-facing messages. Each message is read from
 * string resources once, when the enum class is first loaded.
 */
package com.zalrelin.messenger.communication.network.responses;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.MessengerApplication;

public enum CheckVerificationCodeErrorCode {
    CODE_EXPIRED(MessengerApplication.getStringById(R.string.code_verification_failed)),
    VERIFICATION_FAILED(MessengerApplication.getStringById(R.string.code_verification_failed));
    public final String msg;

    CheckVerificationCodeErrorCode(final String msg) {
        this.msg = msg;
    }
}
