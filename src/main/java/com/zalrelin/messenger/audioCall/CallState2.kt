package com.zalrelin.messenger.audioCall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The kind of a call group: the main call, an interim call (a transfer or a second call, with its
 * detail), or a kind the backend reported that the app doesn't know.
 */
sealed interface CallState2 : Parcelable {
    @Parcelize
    object MainState : CallState2

    @Parcelize
    data class InterimState(val type: CallDetails) : CallState2

    @Parcelize
    object UnknownState : CallState2
}
