/*
 * Holds the arguments for a GraphQL profile-components update as an immutable value; every field
 * defaults to Absent, so a caller sets only the parts it changes.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Optional.Absent

/**
 * Absent omits a field from the request, while Optional.Present(null) sends an explicit null.
 */
data class UpdateEntityProfileComponentsInput(
  val aboutUsMarkdown: Optional<StringInput?> = Absent,
  val aboutUsMarkup: Optional<StringInput?> = Absent,
  val addOfferingIDs: Optional<List<String>?> = Absent,
  val addTags: Optional<List<String>?> = Absent,
  val addressUpdate: Optional<CreateAddressUpdateInput?> = Absent,
  val displayName: Optional<StringInput?> = Absent,
  val entityID: Optional<String?> = Absent,
  val imageMediaID: Optional<StringInput?> = Absent,
  val removeOfferingIDs: Optional<List<String>?> = Absent,
  val removeTags: Optional<List<String>?> = Absent,
  val specialtyID: Optional<IDInput?> = Absent,
  val specialtyOther: Optional<StringInput?> = Absent,
)
