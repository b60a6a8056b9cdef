package com.zalrelin.messenger.portNumber

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Route to the add port number screen
 * @param portNumberId id of the port number, if any
 */
@Serializable
@SerialName("com.zalrelin.messenger.portNumber.PortScreen.AddPortNumberScreen")
data class AddPortNumberScreen(val portNumberId: String?)
