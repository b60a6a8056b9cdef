/*
 * Wraps the required mobile phone preferences for calls in a Parcelable holder.
 */
package com.zalrelin.messenger.communication.network.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallPreferences(
    val mobilePhonePreferences: MobilePhonePreferences
) : Parcelable
