/*
 * Carries tag lists to add and to remove, either of which may stay Absent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class UpdateEntityTagsInput(
  val addTags: Optional<List<String>?> = Optional.Absent,
  val removeTags: Optional<List<String>?> = Optional.Absent
)
