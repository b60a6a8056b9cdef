/*
 * Pairs a managed custom field id with its ordinal position.
 */
package com.zalrelin.messenger.domain.apollo.type

data class ManagedCustomFieldIDAndOrdinal(
  val id: String,
  val ordinal: Int,
)
