/*
 * Serializable marker object whose fixed SerialName keeps its serialized identity independent of
 * the Kotlin name.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.AccountVerificationPasswordScreen")
data object AccountVerificationPasswordScreen
