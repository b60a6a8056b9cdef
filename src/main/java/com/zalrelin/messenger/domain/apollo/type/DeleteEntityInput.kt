/*
 * Input holding the one entity ID string for deletion.
 */
package com.zalrelin.messenger.domain.apollo.type

data class DeleteEntityInput(
  val entityID: String
)
