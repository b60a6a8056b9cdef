/*
 * Serializable screen value that carries requestedAt as a Double.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized type name, even if the class is renamed.
 */
@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.OutsideGracePeriodScreenPatient")
data class OutsideGracePeriodScreenPatient(val requestedAt: Double)
