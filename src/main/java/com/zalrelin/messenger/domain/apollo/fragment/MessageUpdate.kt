/*
 * Holds the MessageUpdate fragment: a thread item ID, a sequence number and an optional thread
 * item.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class MessageUpdate(
  val threadItemID: String,
  val threadItem: ThreadItem?,
  val sequenceNumber: Int
) : Fragment.Data {

  data class ThreadItem(
    val __typename: String,
    val threadItemUpdate: ThreadItemUpdate
  )
}
