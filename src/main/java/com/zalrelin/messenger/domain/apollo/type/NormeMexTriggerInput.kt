/*
 * Input choosing a trigger kind; both fields default to Absent and are left out of the request
 * unless given.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class NormeMexTriggerInput(
  val awayMessageTrigger: Optional<AwayMessageNormeMexTriggerInput?> = Optional.Absent,
  val newPatient: Optional<NewPatientNormeMexTriggerInput?> = Optional.Absent
)
