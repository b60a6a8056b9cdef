/*
 * Serializable screen object whose serial name is fixed by the annotation rather than its
 * location.
 */
package com.zalrelin.messenger.portNumber

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.portNumber.PortScreen.PortNumbersAckScreen")
object PortNumbersAckScreen
