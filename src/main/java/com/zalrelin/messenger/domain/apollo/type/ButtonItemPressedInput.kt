/*
 * Pairs the pressed button item's ID with the ID of the entity that pressed it.
 */
package com.zalrelin.messenger.domain.apollo.type

data class ButtonItemPressedInput(
  val buttonItemID: String,
  val pressedByEntityID: String,
)
