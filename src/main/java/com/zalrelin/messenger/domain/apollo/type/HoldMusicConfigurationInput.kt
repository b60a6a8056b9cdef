package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Configuration object for hold music settings.
 */
data class HoldMusicConfigurationInput(
  val customHoldMusicPlaylistID: Optional<String?> = Optional.Absent,
  val defaultHoldMusicPlaylistID: Optional<DefaultHoldMusicPlaylistID?> = Optional.Absent,
  val useOrganizationConfiguration: Optional<BooleanInput?> = Optional.Absent
)
