/*
 * Wraps one required DarkModePreference value as a GraphQL input object.
 */
package com.zalrelin.messenger.domain.apollo.type

data class DarkModePreferenceInput(
  val `value`: DarkModePreference
)
