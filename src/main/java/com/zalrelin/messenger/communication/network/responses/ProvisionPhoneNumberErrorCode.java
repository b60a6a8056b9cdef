/*
 * Phone number provisioning error codes. The single UNAVAILABLE code carries its message string,
 * which is read once when the enum class is initialized.
 */
package com.zalrelin.messenger.communication.network.responses;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

public enum ProvisionPhoneNumberErrorCode {
    UNAVAILABLE(MessengerApplication.getStringById(R.string.phone_number_unavailable));

    public final String msg;

    ProvisionPhoneNumberErrorCode(String msg) {
        this.msg = msg;
    }
}
