package com.zalrelin.messenger.domain.apollo.type

/**
 * Both fields are required; there is no Optional wrapper here.
 */
data class ModifyManagedCustomFieldInput(
  /**
   * ID of the managed custom field to update
   */
  val id: String,
  /**
   * Name of the managed custom field
   */
  val name: String
)
