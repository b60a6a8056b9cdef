/*
 * Describes one call participant as a Parcelable data class whose fields are all mutable and
 * nullable and default to null.
 */
package com.zalrelin.messenger.communication.network.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallParticipant(
    var entity: Entity? = null,
    var twilioIdentity: String? = null,
    var failureReason: String? = null,
    var state: CallState? = null,
    var networkType: NetworkType? = null
) : Parcelable
