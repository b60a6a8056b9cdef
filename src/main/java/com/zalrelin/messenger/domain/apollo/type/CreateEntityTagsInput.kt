/*
 * Lists tags to add and tags to remove; either list can stay Absent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class CreateEntityTagsInput(
  val addTags: Optional<List<String>?> = Optional.Absent,
  val removeTags: Optional<List<String>?> = Optional.Absent,
)
