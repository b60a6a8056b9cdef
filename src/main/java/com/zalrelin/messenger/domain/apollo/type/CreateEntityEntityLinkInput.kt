/*
 * Pairs a description with the linked entity's ID when creating an entity.
 */
package com.zalrelin.messenger.domain.apollo.type

data class CreateEntityEntityLinkInput(
  val description: String,
  val linkedEntityID: String,
)
