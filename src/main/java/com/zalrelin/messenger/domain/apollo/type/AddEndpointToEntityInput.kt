/*
 * Holds a ContactInfoInput together with an entityID string, both required and non-null.
 */
package com.zalrelin.messenger.domain.apollo.type

data class AddEndpointToEntityInput(
  val contactInfo: ContactInfoInput,
  val entityID: String
)
