/*
 * Stores one contact endpoint as a Realm record that can also be parcelled, keyed by a string
 * joined from its fields. The key is computed once at construction, so code that changes fields
 * afterwards calls calculateKey to refresh it. writeToParcel and the Creator must agree on field
 * order.
 */
package com.zalrelin.messenger.communication.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.zalrelin.messenger.conversation.SimpleEntity
import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class Endpoint(
    var id: String = "",
    var channel: String = "\$UNKNOWN",
    var displayValue: String = "",
    var label: String = "",
    var addressableValue: String = "",
    var isInternal: Boolean = false,
    var owner: SimpleEntity? = null,
    @Ignore
    var _membersIds: List<String>? = null
) : Parcelable, RealmModel {

    // Composite key built from all endpoint fields.
    @PrimaryKey
    var key = "${id}-$addressableValue-$channel-$displayValue-$label-$isInternal"

    fun calculateKey(): String {
        key = "${id}-$addressableValue-$channel-$displayValue-$label-$isInternal"
        return key
    }

    /**
     * valueOf throws if channel is not exactly the name of a ChannelType constant.
     */
    val channelEnum: ChannelType
        get() = ChannelType.valueOf(channel)

    /**
     * Writes fields in the order Creator reads them; key and _membersIds are not written, and key
     * is rebuilt from the read fields when the constructor runs.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(channel)
            writeString(displayValue)
            writeString(label)
            writeString(addressableValue)
            writeInt(if (isInternal) 1 else 0)
            writeParcelable(owner, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Endpoint> {
        override fun createFromParcel(parcel: Parcel): Endpoint = Endpoint(
            id = parcel.readString()!!,
            channel = parcel.readString()!!,
            displayValue = parcel.readString()!!,
            label = parcel.readString()!!,
            addressableValue = parcel.readString()!!,
            isInternal = parcel.readInt() != 0,
            owner = parcel.readParcelable(Endpoint::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<Endpoint?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Endpoint> = Creator()
    }
}
