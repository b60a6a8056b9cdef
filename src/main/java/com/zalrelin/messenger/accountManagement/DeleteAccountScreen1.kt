/*
 * Argument-free serializable singleton; the pinned serial name keeps its encoded form fixed if
 * moved.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.DeleteAccountScreen1")
object DeleteAccountScreen1
