/*
 * Input for creating a saved thread query. Fields left as Optional.Absent are omitted from the
 * request, which differs from sending an explicit null.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class CreateSavedThreadQueryInput(
  val entityID: Optional<String?> = Optional.Absent,
  val notificationsEnabled: Boolean,
  val ordinal: Int,
  val organizationID: String,
  val query: String,
  val title: String,
  val uuid: Optional<String?> = Optional.Absent,
)
