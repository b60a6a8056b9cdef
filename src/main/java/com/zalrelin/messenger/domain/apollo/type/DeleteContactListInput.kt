/*
 * Input holding the one contact list ID string for deletion.
 */
package com.zalrelin.messenger.domain.apollo.type

data class DeleteContactListInput(
  val id: String
)
