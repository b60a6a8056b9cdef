/*
 * Declares the CheckVerificationCodePayload GraphQL object type, and the class holds nothing but
 * this descriptor.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class CheckVerificationCodePayload {
  companion object {
    public val type: ObjectType = ObjectType.Builder("CheckVerificationCodePayload").build()
  }
}
