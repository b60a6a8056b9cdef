/*
 * Input whose items list defaults to Absent, so it is left out unless set; a caller may also send
 * it as an explicit null or as a list.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class TypeStringListInput(
  public val items: Optional<List<TypedStringListItemInput>?> = Optional.Absent,
)
