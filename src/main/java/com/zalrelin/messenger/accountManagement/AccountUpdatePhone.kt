package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialization plugin writes this object's serializer, under the serial name below.
 */
@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.AccountUpdatePhone")
internal object AccountUpdatePhone
