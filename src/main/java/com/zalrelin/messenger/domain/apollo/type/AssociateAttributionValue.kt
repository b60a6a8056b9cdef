package com.zalrelin.messenger.domain.apollo.type

/**
 * Key-value pair used to describe attribution.
 */
data class AssociateAttributionValue(
  /**
   * Attribution key name.
   */
  val key: String,
  /**
   * Attribute value.
   */
  val value: String,
)
