/*
 * Holds one endpoint as plain data: its ChannelType, display, label and addressable values, id,
 * internal flag and __typename.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ChannelType

data class Endpoint(
    val channel: ChannelType,
    val displayValue: String,
    val id: String,
    val label: String,
    val addressableValue: String,
    val isInternal: Boolean,
    val __typename: String,
) : Fragment.Data
