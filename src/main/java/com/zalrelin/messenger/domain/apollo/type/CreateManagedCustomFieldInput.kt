package com.zalrelin.messenger.domain.apollo.type

/**
 * The name is required; it is a plain String, not an Optional, so it must always be supplied.
 */
data class CreateManagedCustomFieldInput(
  /**
   * name of the custom field
   */
  val name: String
)
