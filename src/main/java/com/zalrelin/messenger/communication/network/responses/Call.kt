/*
 * Describes one call: id, optional access token, video and connectivity flags, role, caller and
 * recipients; every field but id has a default.
 */
package com.zalrelin.messenger.communication.network.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so a Call can travel in Bundles or Intents.
 */
@Parcelize
data class Call(
    var id: String,
    var accessToken: String? = null,
    var allowVideo: Boolean = false,
    var videoEnabledByDefault: Boolean = false,
    var lanConnectivityRequired: Boolean = false,
    var role: CallRole? = null,
    var caller: CallParticipant? = null,
    var recipients: List<CallParticipant> = emptyList()
) : Parcelable
