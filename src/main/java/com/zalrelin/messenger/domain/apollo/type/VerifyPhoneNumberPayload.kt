/*
 * Holds only the schema descriptor for the VerifyPhoneNumberPayload object type, declaring no
 * interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VerifyPhoneNumberPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("VerifyPhoneNumberPayload").build()
  }
}
