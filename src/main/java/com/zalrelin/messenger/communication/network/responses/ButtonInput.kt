/*
 * Wraps the single buttonID that identifies a pressed button.
 */
package com.zalrelin.messenger.communication.network.responses

data class ButtonInput(
  val buttonID: String
)
