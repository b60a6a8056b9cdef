/*
 * GraphQL input for one colleague to invite: email is required, while names and phone number are
 * omitted unless set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class InviteColleaguesInfo(
  val email: String,
  val firstName: Optional<String?> = Optional.Absent,
  val lastName: Optional<String?> = Optional.Absent,
  val phoneNumber: Optional<String?> = Optional.Absent,
)
