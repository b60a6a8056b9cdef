/*
 * Holds one required ScreenUnknownCallersConfiguration value, which may also be UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

data class ScreenUnknownCallersConfigurationInput(
  val configuration: ScreenUnknownCallersConfiguration
)
