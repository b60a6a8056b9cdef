/*
 * Holds the five fields of one non-provisioned contact info entry, of which only label may be
 * null.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ContactType

data class ContactInfoNonProvisioned(
  val id: String,
  val type: ContactType,
  val value: String,
  val displayValue: String,
  val label: String?,
) : Fragment.Data
