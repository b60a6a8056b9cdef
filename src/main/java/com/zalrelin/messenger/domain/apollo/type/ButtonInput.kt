/*
 * Names one button by its ID as a GraphQL input value.
 */
package com.zalrelin.messenger.domain.apollo.type

data class ButtonInput(
  val buttonID: String,
)
