/*
 * Holds one scheduled message: its id, its scheduled time as an Int, its edit and delete
 * permissions, and a nested thread item that carries its typename.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class ScheduledMessage(
  val id: kotlin.String,
  val scheduledForTimestamp: kotlin.Int,
  val threadItem: ScheduledMessage.ThreadItem,
  val allowDelete: kotlin.Boolean,
  val allowEdit: kotlin.Boolean,
) : Fragment.Data {
  data class ThreadItem(
    val __typename: kotlin.String,
    val threadItem: com.zalrelin.messenger.domain.apollo.fragment.ThreadItem,
  )
}
