package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Route key; the serial name is fixed so the encoded route stays stable if the class moves.
 */
@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.RestoreAccountStartScreen")
object RestoreAccountStartScreen
