package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType as p0_2

class AcceptInterimCallPayload {
  companion object {
    /**
     * Only the type name is registered here, with nothing else attached.
     */
    val type: p0_2 = p0_2.Builder("AcceptInterimCallPayload").build()
  }
}
