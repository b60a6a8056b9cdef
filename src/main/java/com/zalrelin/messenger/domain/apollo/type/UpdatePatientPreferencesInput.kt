/*
 * Carries patient preference changes scoped to one organization. organizationID is required, while
 * every other field defaults to Optional.Absent and is omitted unless set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class UpdatePatientPreferencesInput(
  val allowDesktopAppNotifications: Optional<BooleanInput?> = Optional.Absent,
  val allowRedirectToDesktopApp: Optional<BooleanInput?> = Optional.Absent,
  val allowWebappNotifications: Optional<BooleanInput?> = Optional.Absent,
  val darkModePreferenceMobileTablet: Optional<DarkModePreferenceInput?> =
      Optional.Absent,
  val darkModePreferenceWeb: Optional<DarkModePreferenceInput?> = Optional.Absent,
  val organizationID: String
)
