/*
 * Realm model for message text that can also be passed through a Parcel. writeToParcel writes only
 * the message string, and the nested creator reads that one string back into a new instance. Any
 * field added to the parcel must be written and read in the same order.
 */
package com.zalrelin.messenger.composer

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class ComposerMessage2(message: String = "") : Parcelable, RealmModel {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComposerMessage2> = ComposerMessageCreator()
    }

    var message: String = message

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    class ComposerMessageCreator : Parcelable.Creator<ComposerMessage2> {
        override fun createFromParcel(parcel: Parcel): ComposerMessage2 {
            return ComposerMessage2(parcel.readString())
        }

        override fun newArray(size: Int): Array<ComposerMessage2?> {
            return arrayOfNulls(size)
        }
    }

}
