/*
 * Holds the state of one call: error text, quality warnings, signal strength, mute and hold flags,
 * the current audio sink, merge status and four group states. The class implements Parcelable by
 * hand. writeToParcel and CallDataCreator.createFromParcel must handle the fields in exactly the
 * same order. Each enum travels as its name, each boolean as a 0/1 int, and the nullable sink
 * behind a 0/1 presence marker. EMPTY supplies a ready instance for the five fields that have no
 * default.
 */
package com.zalrelin.messenger.audioCall

import android.os.Parcelable
import com.zalrelin.messenger.domain.apollo.type.SignalStrength
import com.twilio.voice.Call
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

data class CallData(
  val callException: String? = null,
  val callWarnings: ImmutableList<Call.CallQualityWarning> = persistentListOf(),
  val signalStrength: SignalStrength,
  val isMuted: Boolean = false,
  val isOnHold: Boolean = false,
  val currentSink: AudioSinkDetail? = null,
  val isMerged: Boolean = false,
  val callGroupStatus: CallStatus,
  val groupVisibility: CallVisibility,
  val groupViewMode: ExpansionState,
  val groupSessionState: CallConnectionState,
) : android.os.Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: android.os.Parcel,
    flags: Int,
  ) {
    dest.writeString(callException)
    // Write the list size, then each element
    dest.writeInt(callWarnings.size)
    // Each warning is written as its enum name, and createFromParcel turns it back with valueOf,
    // which throws if the name matches no constant.
    callWarnings.forEach { dest.writeString(it.name) }
    dest.writeString(signalStrength.name)
    dest.writeInt(if (isMuted) 1 else 0)
    dest.writeInt(if (isOnHold) 1 else 0)
    // AudioSinkDetail is Parcelable, so write it with flags
    if (currentSink == null) {
      // The 0/1 marker tells the reader whether sink data follows; with 0, nothing else is written
      // for the sink.
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The sink's fields are written inline with no class name, so the reader must call
      // AudioSinkDetail.CREATOR directly at this same position.
      currentSink.writeToParcel(dest, flags)
    }
    dest.writeInt(if (isMerged) 1 else 0)
    dest.writeString(callGroupStatus.name)
    dest.writeString(groupVisibility.name)
    dest.writeString(groupViewMode.name)
    dest.writeString(groupSessionState.name)
  }

  class CallDataCreator : Parcelable.Creator<CallData> {
    override fun createFromParcel(parcel: android.os.Parcel): CallData {
      val callException = parcel.readString()
      val listSize = parcel.readInt()
      // The count written first sets how many names are read, e.g. a size of 2 reads exactly two
      // strings before the signal strength string.
      val tempList = ArrayList<Call.CallQualityWarning>(listSize)
      repeat(listSize) {
        tempList.add(Call.CallQualityWarning.valueOf(parcel.readString()!!))
      }
      val callWarnings = tempList.toPersistentList()

      val signalStrength = SignalStrength.valueOf(parcel.readString()!!)
      // Any nonzero int reads as true, which matches the 1 that writeToParcel writes for true.
      val isMuted = parcel.readInt() != 0
      val isOnHold = parcel.readInt() != 0
      val currentSink =
        if (parcel.readInt() == 0) {
          null
        } else {
          AudioSinkDetail.CREATOR.createFromParcel(parcel)
        }
      val isMerged = parcel.readInt() != 0
      val callGroupStatus = CallStatus.valueOf(parcel.readString()!!)
      val groupVisibility = CallVisibility.valueOf(parcel.readString()!!)
      val groupViewMode = ExpansionState.valueOf(parcel.readString()!!)
      val groupSessionState = CallConnectionState.valueOf(parcel.readString()!!)

      return CallData(
        callException = callException,
        callWarnings = callWarnings,
        signalStrength = signalStrength,
        isMuted = isMuted,
        isOnHold = isOnHold,
        currentSink = currentSink,
        isMerged = isMerged,
        callGroupStatus = callGroupStatus,
        groupVisibility = groupVisibility,
        groupViewMode = groupViewMode,
        groupSessionState = groupSessionState,
      )
    }

    override fun newArray(size: Int): Array<CallData?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: android.os.Parcelable.Creator<CallData> = CallDataCreator()
    /**
     * The fields not set here keep their constructor defaults: no exception, no warnings, not
     * muted, not on hold, no sink and not merged.
     */
    val EMPTY =
      CallData(
        signalStrength = SignalStrength.UNKNOWN,
        callGroupStatus = CallStatus.CONNECTING,
        groupVisibility = CallVisibility.VISIBLE,
        groupViewMode = ExpansionState.EXPANDED,
        groupSessionState = CallConnectionState.CONNECTED,
      )
  }
}
