/*
 * Carries a required section title; body and bodyMarkdown are not sent unless set to Present.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class ProfileSectionInput(
  val body: Optional<String?> = Optional.Absent,
  val bodyMarkdown: Optional<StringInput?> = Optional.Absent,
  val title: String
)
