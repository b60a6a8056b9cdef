/*
 * Holds a calendar date and time as five whole-number fields.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class DateTime(
  val day: Int,
  val hour: Int,
  val minute: Int,
  val month: Int,
  val year: Int,
) : Fragment.Data
