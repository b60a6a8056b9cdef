/*
 * Error codes for calling an entity, each holding its display message, which is read from
 * resources once when the enum class is initialized.
 */
package com.zalrelin.messenger.communication.network.responses;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

public enum CallEntityErrorCode {
    ENTITY_HAS_NO_CONTACT(MessengerApplication.getStringById(R.string.entity_has_no_contact)),
    ENTITY_NOT_FOUND(MessengerApplication.getStringById(R.string.entity_not_found));

    public final String msg;

    CallEntityErrorCode(String msg) {
        this.msg = msg;
    }
}
