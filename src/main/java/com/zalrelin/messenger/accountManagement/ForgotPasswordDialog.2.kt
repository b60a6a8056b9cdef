package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name fixes the route identity independently of the object's location.
 */
@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.ForgotPasswordDialog")
object ForgotPasswordDialog
