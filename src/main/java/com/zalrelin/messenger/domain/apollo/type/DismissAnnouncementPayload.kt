/*
 * Exposes only a GraphQL object type descriptor named DismissAnnouncementPayload, without fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class DismissAnnouncementPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("DismissAnnouncementPayload").build()
  }
}
