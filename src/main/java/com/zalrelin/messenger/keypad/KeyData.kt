/*
 * Carries a keypad key's integer code and its pair of strings through an Android Parcel.
 * writeToParcel writes the code and then the pair as a Serializable, and KeyDataCreator reads them
 * back in that same order, so the two must be changed together.
 */
package com.zalrelin.messenger.keypad

import android.os.Parcel
import android.os.Parcelable

/**
 * The data associated with a key within the [Keypad]
 */
data class KeyData(
    val keyCode: Int,
    val keyText: Pair<String, String>
) : Parcelable {

    class KeyDataCreator : Parcelable.Creator<KeyData> {
        override fun createFromParcel(parcel: Parcel) = KeyData(
            parcel.readInt(),
            parcel.readSerializable() as Pair<String, String>
        )

        override fun newArray(size: Int): Array<KeyData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(keyCode)
        dest.writeSerializable(keyText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyData> =
            KeyDataCreator()
    }
}
