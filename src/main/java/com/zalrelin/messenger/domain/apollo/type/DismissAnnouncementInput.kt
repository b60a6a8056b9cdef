/*
 * Bundles four required values: announcement key, dismissal type, entity, organization.
 */
package com.zalrelin.messenger.domain.apollo.type

data class DismissAnnouncementInput(
  val announcementKey: String,
  val dismissalType: AnnouncementDismissalType,
  val entityID: String,
  val organizationID: String,
)
