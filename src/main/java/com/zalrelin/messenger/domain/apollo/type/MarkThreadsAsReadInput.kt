/*
 * GraphQL input carrying an organization ID and a seen flag, plus optional thread watermarks and
 * an optional mutation ID.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class MarkThreadsAsReadInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val organizationID: String,
  val seen: Boolean,
  val threadWatermarks: Optional<List<ThreadWatermark>?> = Optional.Absent,
)
