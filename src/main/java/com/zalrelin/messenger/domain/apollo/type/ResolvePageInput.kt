/*
 * Input applying one resolve flag to every listed page ID within an organization.
 */
package com.zalrelin.messenger.domain.apollo.type

data class ResolvePageInput(
  val organizationID: String,
  val pageIDs: List<String>,
  val resolve: Boolean,
)
