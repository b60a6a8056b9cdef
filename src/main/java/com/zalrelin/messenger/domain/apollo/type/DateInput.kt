/*
 * Carries a date as separate day, month and year integers, without range checks.
 */
package com.zalrelin.messenger.domain.apollo.type

data class DateInput(
  val day: Int,
  val month: Int,
  val year: Int
)
