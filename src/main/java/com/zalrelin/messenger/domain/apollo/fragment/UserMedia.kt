/*
 * Holds one media item's fields as read from a GraphQL response, with an optional list of usage
 * entries that each carry only a title.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.MediaUsageType

data class UserMedia(
  val description: String,
  val durationInSeconds: Double,
  val id: String,
  val name: String,
  val url: String,
  val usage: List<Usage>?,
  val usageType: MediaUsageType
) : Fragment.Data {
  data class Usage(
    val title: String
  )
}
