/*
 * Carries a channel-group ID and whether that group is blocked, both required.
 */
package com.zalrelin.messenger.domain.apollo.type

data class AndroidNotificationChannelGroupSettingsInput(
  val groupId: String,
  val isBlocked: Boolean
)
