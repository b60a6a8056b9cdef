/*
 * Names both entities and a description to create one link between them.
 */
package com.zalrelin.messenger.domain.apollo.type

data class CreateEntityLinkInput(
  val description: String,
  val entityID: String,
  val linkedEntityID: String,
)
