/*
 * Error codes for email provisioning, each with a message.
 */
package com.zalrelin.messenger.communication.network.responses;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

public enum ProvisionEmailErrorCode {
    /**
     * Each string is looked up through getStringById once, when the enum class is first
     * initialized, and is then kept in msg.
     */
    LOCAL_PART_IN_USE(MessengerApplication.getStringById(R.string.error_local_part_in_use)),
    SUBDOMAIN_IN_USE(MessengerApplication.getStringById(R.string.error_subdomain_in_use));

    public final String msg;

    ProvisionEmailErrorCode(String msg) {
        this.msg = msg;
    }
}
