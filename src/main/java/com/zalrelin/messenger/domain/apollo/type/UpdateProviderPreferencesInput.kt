/*
 * Holds the arguments of a GraphQL input object for updating provider preferences, covering
 * notification, keyboard, dark-mode, call, compose-bar and default-member settings, scoped by a
 * required organization ID.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Only organizationID has no default. Every other field starts as Optional.Absent, which Apollo
 * leaves out of the serialized input, while Optional.Present(null) sends an explicit null. A
 * caller therefore names just what should change, e.g.
 * UpdateProviderPreferencesInput(organizationID = id, enterToSendMessage =
 * Optional.Present(value)).
 */
data class UpdateProviderPreferencesInput(
  val allowDesktopAppNotifications: Optional<BooleanInput?> = Optional.Absent,
  val allowRedirectToDesktopApp: Optional<BooleanInput?> = Optional.Absent,
  val allowWebappKeyboardShortcuts: Optional<BooleanInput?> = Optional.Absent,
  val allowWebappNotifications: Optional<BooleanInput?> = Optional.Absent,
  val callPreferences: Optional<CallPreferencesInput?> = Optional.Absent,
  val conversationEndpointsDisplayMode: Optional<ConversationEndpointsDisplayModeInput?> = Optional.Absent,
  val darkModePreferenceMobileTablet: Optional<DarkModePreferenceInput?> = Optional.Absent,
  val darkModePreferenceWeb: Optional<DarkModePreferenceInput?> = Optional.Absent,
  val defaultComposeBarToInternalNote: Optional<BooleanInput?> = Optional.Absent,
  val defaultMembersForContacts: Optional<StringListInput?> = Optional.Absent,
  val defaultMembersForNotes: Optional<StringListInput?> = Optional.Absent,
  val enterToSendMessage: Optional<BooleanInput?> = Optional.Absent,
  val entityID: Optional<kotlin.String?> = Optional.Absent,
  val organizationID: kotlin.String,
  val originatingPhoneNumber: Optional<StringInput?> = Optional.Absent,
  val outboundCallRoute: Optional<OutboundCallRouteOptionsInput?> = Optional.Absent,
)
