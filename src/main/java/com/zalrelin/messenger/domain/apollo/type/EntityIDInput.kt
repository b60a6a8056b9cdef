/*
 * Wraps one required string under a field named value.
 */
package com.zalrelin.messenger.domain.apollo.type

data class EntityIDInput(
  val `value`: String,
)
