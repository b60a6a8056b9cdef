/*
 * GraphQL input inviting a list of colleagues into one organization; the optional fields default
 * to Absent and are omitted.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class InviteColleaguesInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val colleagues: List<InviteColleaguesInfo>,
  val organizationID: String,
  val phoneNumberVerificationRequired: Optional<Boolean?> = Optional.Absent,
)
