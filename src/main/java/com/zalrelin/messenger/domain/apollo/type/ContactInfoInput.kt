package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * @property label the value of the custom label for this contact value
 */
public data class ContactInfoInput(
  public val id: Optional<String?> = Optional.Absent,
  public val label: Optional<String?> = Optional.Absent,
  public val type: ContactType,
  public val value: String,
)
