/*
 * Input object for creating user media: mediaID and usage are required, while description, name
 * and shared default to Optional.Absent and are omitted.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class CreateUserMediaInput(
    val description: Optional<String?> = Optional.Absent,
    val mediaID: String,
    val name: Optional<String?> = Optional.Absent,
    val shared: Optional<Boolean?> = Optional.Absent,
    val usage: MediaUsageType,
)
