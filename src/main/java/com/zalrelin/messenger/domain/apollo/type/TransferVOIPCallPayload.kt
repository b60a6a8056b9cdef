/*
 * Carries only the TransferVOIPCallPayload object-type descriptor; the internal constructor blocks
 * instantiation from other modules.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class TransferVOIPCallPayload internal constructor() {
  companion object {
    val type: ObjectType = ObjectType.Builder("TransferVOIPCallPayload").build()
  }
}
