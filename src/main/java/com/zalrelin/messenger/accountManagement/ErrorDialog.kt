/*
 * Serializable marker object with a fixed SerialName for its serialized identity.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.ErrorDialog")
data object ErrorDialog
