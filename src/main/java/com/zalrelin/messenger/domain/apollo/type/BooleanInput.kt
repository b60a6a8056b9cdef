/*
 * Input object carrying one required Boolean in the field named set.
 */
package com.zalrelin.messenger.domain.apollo.type

data class BooleanInput(
  val set: Boolean
)
