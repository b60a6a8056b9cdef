/*
 * Three call-handling actions, made Parcelable by writing each constant's name as a string and
 * resolving it back by name with valueOf.
 */
package app.call

import android.os.Parcel
import android.os.Parcelable

enum class CallAction: Parcelable {
    NEW_CALL,
    END_AND_ACCEPT,
    HOLD_AND_ACCEPT,
    ;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
    class CallActionCreator : Parcelable.Creator<CallAction> {
        /**
         * A null string fails at !!, and a string matching no constant makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = CallAction.valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<CallAction?>(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallAction> = CallActionCreator()
    }
}
