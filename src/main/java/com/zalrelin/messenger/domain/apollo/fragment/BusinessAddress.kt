/*
 * Holds a business postal address in which only addressLine2 may be null.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class BusinessAddress(
  val addressCity: String,
  val addressCountry: String,
  val addressLine1: String,
  val addressLine2: String?,
  val addressState: String,
  val addressZip: String,
) : Fragment.Data
