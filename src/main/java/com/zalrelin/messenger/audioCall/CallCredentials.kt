/*
 * Parcelable sealed set of call credential shapes: one with a uuid, an access token and an
 * optional Twilio SID, a data-less singleton, and one wrapping a Twilio CallInvite with a required
 * SID.
 */
package com.zalrelin.messenger.audioCall

import android.os.Parcelable
import com.twilio.voice.CallInvite
import kotlinx.parcelize.Parcelize

sealed interface CallCredentials : Parcelable {
    @Parcelize
    data class TwilioSid(val uuid: String, val accessToken: String, val twilioCallSid: String?) : CallCredentials {
        /**
         * toString masks the access token so that printed or logged values do not include it.
         */
        override fun toString() = "Outgoing(uuid=$uuid, accessToken=***, twilioCallSid=$twilioCallSid)"
    }

    @Parcelize
    object CallSource : CallCredentials {
        override fun equals(other: Any?): Boolean = this === other || other is CallSource

        override fun hashCode(): Int = 1817724652

        override fun toString() = "None"
    }
    @Parcelize
    data class TwilioName(val callInvite: CallInvite, val twilioCallSid: String) : CallCredentials {
        override fun toString() = "Incoming(callInvite=$callInvite, twilioCallSid=$twilioCallSid)"
    }
}
