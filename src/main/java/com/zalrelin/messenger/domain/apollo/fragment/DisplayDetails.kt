/*
 * Holds an optional title and message, either of which may be null.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class DisplayDetails(
  val message: String?,
  val title: String?,
) : Fragment.Data
