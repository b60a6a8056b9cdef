/*
 * Holds the patient fields an update may carry. Each field defaults to Optional.Absent, so any
 * field not set is left out of the request rather than sent as null.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class UpdatePatientEntityInfo(
  val dob: Optional<DateInput?> = Optional.Absent,
  val firstName: Optional<StringInput?> = Optional.Absent,
  val gender: Optional<Gender?> = Optional.Absent,
  val genderDetail: Optional<StringInput?> = Optional.Absent,
  val lastName: Optional<StringInput?> = Optional.Absent,
  val middleName: Optional<StringInput?> = Optional.Absent,
  val pronouns: Optional<StringInput?> = Optional.Absent
)
