package com.zalrelin.messenger.domain.apollo.type

/**
 * Identifies the managed custom field to delete.
 */
data class DeleteManagedCustomFieldInput(
  val id: String,
)
