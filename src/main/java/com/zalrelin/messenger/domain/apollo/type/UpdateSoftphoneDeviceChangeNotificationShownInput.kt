/*
 * Input object with a required organization ID and previous device ID.
 */
package com.zalrelin.messenger.domain.apollo.type

data class UpdateSoftphoneDeviceChangeNotificationShownInput(
  val organizationID: String,
  val previousDeviceID: String,
)
