/*
 * Pairs a label with a display string and parcels both as two strings. EndpointDataCreator reads
 * them back in the same order.
 */
package com.zalrelin.messenger.audioCall

import android.os.Parcelable

data class EndpointData(
  val label: String,
  val displayValue: String,
) : android.os.Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: android.os.Parcel,
    flags: Int,
  ) {
    dest.writeString(label)
    dest.writeString(displayValue)
  }

  class EndpointDataCreator : Parcelable.Creator<EndpointData> {
    override fun createFromParcel(parcel: android.os.Parcel): EndpointData {
      return EndpointData(
        label = parcel.readString()!!,
        displayValue = parcel.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<EndpointData?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: android.os.Parcelable.Creator<EndpointData> = EndpointDataCreator()
  }
}
