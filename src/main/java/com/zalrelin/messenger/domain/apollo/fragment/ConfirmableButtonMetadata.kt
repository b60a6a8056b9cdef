/*
 * Holds four required strings: a button's text plus its confirmation title, message and
 * confirmation button text.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class ConfirmableButtonMetadata(
  val buttonText: String,
  val confirmationButtonText: String,
  val confirmationMessage: String,
  val confirmationTitle: String,
) : Fragment.Data
