/*
 * Apollo fragment data for a call: its id, access token, video and LAN flags, the role, and the
 * caller and recipients, each wrapping a CallParticipant fragment.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.CallRole

data class Call(
    val id: String,
    val accessToken: String,
    val allowVideo: Boolean,
    val videoEnabledByDefault: Boolean,
    val lanConnectivityRequired: Boolean,
    val role: CallRole,
    val caller: com.zalrelin.messenger.domain.apollo.fragment.Call.Caller,
    val recipients: List<com.zalrelin.messenger.domain.apollo.fragment.Call.Recipient>
) : Fragment.Data {
    data class Caller(
        val __typename: String,
        val callParticipant: CallParticipant
    )

    /**
     * Same shape as Caller, with one entry for each recipient in the list.
     */
    data class Recipient(
        val __typename: String,
        val callParticipant: CallParticipant
    )
}
