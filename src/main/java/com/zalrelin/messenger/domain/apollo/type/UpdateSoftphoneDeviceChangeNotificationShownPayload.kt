/*
 * Holds the schema object type for this payload in a companion constant, built once at class
 * initialization.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class UpdateSoftphoneDeviceChangeNotificationShownPayload {
  companion object {
    val type = ObjectType.Builder("UpdateSoftphoneDeviceChangeNotificationShownPayload").build()
  }
}
