/*
 * Holds a schedule's enabled flag, id and name as Apollo fragment data.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class Schedule(
  val enabled: Boolean,
  val id: String,
  val name: String
) : Fragment.Data
