package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Both flags are required booleans with no default.
 */
data class PageInfo(
  val hasPreviousPage: Boolean,
  val hasNextPage: Boolean
) : Fragment.Data
