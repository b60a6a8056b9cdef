/*
 * Apollo fragment for a call endpoint: its channel type, required value or ID, optional display
 * value and label, and two flags.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.CallChannelType

data class CallEndpoint(
    val channel: CallChannelType,
    val displayValue: String?,
    val valueOrID: String,
    val label: String?,
    val lanConnectivityRequired: Boolean,
    val maskCalls: Boolean
) : Fragment.Data
