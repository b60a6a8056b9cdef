/*
 * Declares a serializable singleton whose serial name is fixed by annotation.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.Route.UpdateTwoFARoute")
object UpdateTwoFARoute
