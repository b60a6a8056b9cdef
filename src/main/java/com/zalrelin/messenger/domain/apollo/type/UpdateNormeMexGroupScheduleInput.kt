/*
 * Input with a required group ID and an enabled flag that defaults to Absent, so the flag is
 * omitted unless set, and may also be sent as null.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class UpdateNormeMexGroupScheduleInput(
  public val normeMexGroupID: String,
  public val enabled: Optional<Boolean?> = Optional.Absent,
)
