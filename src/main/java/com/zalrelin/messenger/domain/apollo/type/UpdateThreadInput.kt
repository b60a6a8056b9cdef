/*
 * Holds the arguments of a thread update: threadID is the only required field, and every other
 * field defaults to Optional.Absent, so callers set just what changes.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent differs from Optional.Present(null), which carries an explicit null.
 */
data class UpdateThreadInput(
  val addFollowerEntityIDs: Optional<List<String>?> = Optional.Absent,
  val addMemberEntityIDs: Optional<List<String>?> = Optional.Absent,
  val addTags: Optional<List<String>?> = Optional.Absent,
  val clientMutationId: Optional<String?> = Optional.Absent,
  val removeFollowerEntityIDs: Optional<List<String>?> = Optional.Absent,
  val removeMemberEntityIDs: Optional<List<String>?> = Optional.Absent,
  val removeTags: Optional<List<String>?> = Optional.Absent,
  val subject: Optional<String?> = Optional.Absent,
  val threadID: String,
  val title: Optional<String?> = Optional.Absent,
  val uuid: Optional<String?> = Optional.Absent,
)
