/*
 * Fragment data: an id, a resolved flag, and an optional resolver and resolution time, where the
 * resolver carries EntityDetail fields.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class Page(
  val id: String,
  val resolved: Boolean,
  val resolvedBy: ResolvedBy?,
  val resolvedAt: Double?
) : Fragment.Data {
  data class ResolvedBy(
    val __typename: String,
    val id: String,
    val entityDetail: EntityDetail
  )
}
