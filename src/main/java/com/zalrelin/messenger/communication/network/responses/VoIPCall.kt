/*
 * Models a voice call in one of three states (loading, incoming or outgoing) as a parcelable
 * sealed hierarchy that shares access token, display text and call data. The base class picks each
 * state's identifier and lookup key type, and returns changed copies instead of mutating. Loading
 * writes its parcel by hand, so its read and write orders must match, while Incoming and Outgoing
 * rely on Parcelize.
 */
package com.zalrelin.messenger.communication.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.zalrelin.messenger.domain.apollo.type.VoipCallLookupKeyType
import com.twilio.voice.CallInvite
import kotlinx.parcelize.Parcelize

sealed class VoIPCall : Parcelable {
    abstract val accessToken: String
    abstract val title: String
    abstract val subtitle: String
    abstract val label: String
    abstract val callData: CallData

    /**
     * Incoming answers with callSid and Outgoing with uuid; Loading has no identifier and returns
     * an empty string.
     */
    fun getCallId(): String {
        return when (this) {
            is Incoming -> this.callSid
            is Outgoing -> this.uuid
            is Loading -> ""
        }
    }

    /**
     * Only Incoming maps to INBOUND_CALL_SID, so Loading lands in the else branch as
     * OUTBOUND_CALL_UUID alongside its empty id.
     */
    fun getKeyType(): VoipCallLookupKeyType {
        return when (this) {
            is Incoming -> VoipCallLookupKeyType.INBOUND_CALL_SID
            else -> VoipCallLookupKeyType.OUTBOUND_CALL_UUID
        }
    }

    /**
     * Each data class has its own copy, so every branch is spelled out and the result keeps the
     * receiver's subtype.
     */
    fun updateCallData(callData: CallData): VoIPCall = when (this) {
        is Incoming -> copy(callData = callData)
        is Outgoing -> copy(callData = callData)
        is Loading -> copy(callData = callData)
    }

    fun updateSubtitle(subtitle: String): VoIPCall = when (this) {
        is Incoming -> copy(subtitle = subtitle)
        is Outgoing -> copy(subtitle = subtitle)
        is Loading -> copy(subtitle = subtitle)
    }

    data class Loading(
        override val accessToken: String = "",
        override val title: String = "",
        override val subtitle: String = "",
        override val label: String = "",
        override val callData: CallData = CallData(),
        val isLoading: Boolean = false
    ) : VoIPCall() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
                override fun createFromParcel(parcel: Parcel): Loading {
                    // Reads four strings, the nested CallData, then the flag, the same order
                    // writeToParcel writes them; the non-null fields ensure readString never
                    // returns null here.
                    return Loading(
                        accessToken = parcel.readString()!!,
                        title = parcel.readString()!!,
                        subtitle = parcel.readString()!!,
                        label = parcel.readString()!!,
                        callData = CallData.CREATOR.createFromParcel(parcel),
                        isLoading = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Loading?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(accessToken)
            out.writeString(title)
            out.writeString(subtitle)
            out.writeString(label)
            callData.writeToParcel(out, flags)
            // Stored as 1 or 0; createFromParcel treats any nonzero value as true.
            out.writeInt(if (isLoading) 1 else 0)
        }
    }

    @Parcelize
    data class Incoming(
        val callSid: String,
        override val accessToken: String,
        override val title: String,
        override val subtitle: String,
        override val label: String,
        override val callData: CallData = CallData(),
        val callInvite: CallInvite
    ) : VoIPCall() {
        /**
         * Computed from callInvite on each access with no backing field, so Parcelize writes only
         * the constructor properties.
         */
        val callerEntityId: String
            get() = callInvite.callerEntityId()
        val provisionedNumber: String
            get() = callInvite.provisionedNumber()
        val provisionedNumberDisplayName: String
            get() = callInvite.provisionedNumberDisplayName()
    }

    /**
     * Identified by uuid, which pairs with the OUTBOUND_CALL_UUID key type.
     */
    @Parcelize
    data class Outgoing(
        val uuid: String,
        override val accessToken: String,
        override val title: String,
        override val subtitle: String,
        override val label: String,
        override val callData: CallData = CallData(),
        val voiceCall: VoiceCall
    ) : VoIPCall()
}
