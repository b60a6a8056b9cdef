package com.zalrelin.messenger.domain.apollo.type

/**
 *  Input for reordering contact lists
 */
public data class ContactListIDAndOrdinal(
  public val id: String,
  public val ordinal: Int,
)
