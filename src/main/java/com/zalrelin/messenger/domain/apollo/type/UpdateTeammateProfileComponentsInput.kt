/*
 * Holds the optional fields of a teammate profile update, one object per request.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, which leaves it out of the request, while
 * Optional.Present(null) sends an explicit null.
 */
data class UpdateTeammateProfileComponentsInput(
  val bioMarkdown: Optional<StringInput?> = Optional.Absent,
  val bioMarkup: Optional<StringInput?> = Optional.Absent,
  val displayName: Optional<StringInput?> = Optional.Absent,
  val entityID: Optional<String?> = Optional.Absent,
  val firstName: Optional<StringInput?> = Optional.Absent,
  val imageMediaID: Optional<StringInput?> = Optional.Absent,
  val lastName: Optional<StringInput?> = Optional.Absent,
  val title: Optional<StringInput?> = Optional.Absent,
)
