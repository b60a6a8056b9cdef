package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed text, so renaming or moving this object keeps saved or routed values
 * readable.
 */
@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.DeleteConfirmationScreen")
object DeleteConfirmationScreen
