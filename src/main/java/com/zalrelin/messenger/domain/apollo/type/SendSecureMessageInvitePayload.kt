/*
 * Holds a static Apollo ObjectType descriptor naming the SendSecureMessageInvitePayload GraphQL
 * type, built with no key fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class SendSecureMessageInvitePayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("SendSecureMessageInvitePayload")
      .build()
  }
}
