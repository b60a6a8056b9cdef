/*
 * Declares a field-less serializable singleton that is encoded under the fixed name below.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.AccountUpdateEmail")
object AccountUpdateEmail
