/*
 * Input naming a single thread item by ID; its only field is required.
 */
package com.zalrelin.messenger.domain.apollo.type

data class RestoreDeletedMessageInput(
  val threadItemID: String,
)
