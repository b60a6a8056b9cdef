/*
 * Carries one contact string and its platform as a GraphQL input value, both required.
 */
package com.zalrelin.messenger.domain.apollo.type

data class SerializedContactInput(
  val contact: String,
  val platform: PlatformType,
)
