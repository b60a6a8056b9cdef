/*
 * Lists the call states shown to the user, each paired with the string resource ID of its label.
 * The @StringRes annotation lets lint reject integers that are not string resources.
 */
package com.zalrelin.messenger.audioCall

import androidx.annotation.StringRes
import com.zalrelin.messenger.R

enum class CallStatus(
    @StringRes val status: Int,
) {
    CONNECTING(R.string.connecting),
    RINGING(R.string.ringing),
    RECONNECTING(R.string.reconnecting),
    ACTIVE(R.string.active),
    ON_HOLD(R.string.on_hold),
    FAILED(R.string.call_failed),
    TRANSFERRED(R.string.transferred),
    TRANSFER_CANCELED(R.string.transfer_canceled),
    TRANSFER_FAILED(R.string.transfer_failed),
    MERGED(R.string.merged),
    MERGE_CANCELED(R.string.merge_canceled),
    MERGE_FAILED(R.string.merge_failed),
    CALL_ENDED(R.string.call_ended),
    UNKNOWN(R.string.unknown),
}
