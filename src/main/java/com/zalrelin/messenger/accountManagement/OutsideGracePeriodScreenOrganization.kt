/*
 * Serializable data class holding a request time as a Double plus name and requester strings,
 * encoded under a fixed serial name.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.OutsideGracePeriodScreenOrganization")
data class OutsideGracePeriodScreenOrganization(val requestedAt: Double, val name: String, val requestedBy: String)
