/*
 * Holds the input for updating an entity profile as a set of optional fields, each defaulting to
 * Optional.Absent, so a caller sets only the fields it means to change.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent leaves a field out of the request entirely, while Optional.Present(null) sends an
 * explicit null.
 */
data class UpdateEntityProfileInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val displayName: Optional<String?> = Optional.Absent,
  val entityID: Optional<String?> = Optional.Absent,
  val firstName: Optional<String?> = Optional.Absent,
  val imageMediaID: Optional<String?> = Optional.Absent,
  val lastName: Optional<String?> = Optional.Absent,
  val profileID: Optional<String?> = Optional.Absent,
  val sections: Optional<List<ProfileSectionInput>?> = Optional.Absent,
  val structuredComponentsInput: Optional<UpdateEntityProfileComponentsInput?> = Optional.Absent,
  val teammateComponentsInput: Optional<UpdateTeammateProfileComponentsInput?> = Optional.Absent
)
