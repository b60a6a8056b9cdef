package com.zalrelin.messenger.domain.apollo.type

// Input object to update an entity link
data class UpdateEntityLinkInput(
  val description: String,
  val entityID: String,
  val linkedEntityID: String,
)
