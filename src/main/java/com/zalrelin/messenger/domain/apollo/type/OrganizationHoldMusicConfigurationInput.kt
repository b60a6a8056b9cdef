/*
 * Input for hold music settings; either playlist ID is left out of the request unless given.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class OrganizationHoldMusicConfigurationInput(
    val customHoldMusicPlaylistID: Optional<String?> = Optional.Absent,
    val defaultHoldMusicPlaylistID: Optional<DefaultHoldMusicPlaylistID?> = Optional.Absent,
)
