package com.zalrelin.messenger.portNumber

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed, so renaming or moving this object does not change its encoded form.
 */
@Serializable
@SerialName("com.zalrelin.messenger.portNumber.PortScreen.NumbersToPortScreen")
object NumbersToPortScreen
