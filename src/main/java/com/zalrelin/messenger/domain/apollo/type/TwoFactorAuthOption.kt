package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An object describing a single two-factor authentication option.
 */
class TwoFactorAuthOption internal constructor() {
  companion object {
    /**
     * Holds only the schema type name; the constructor is internal.
     */
    val type: ObjectType = ObjectType.Builder("TwoFactorAuthOption").build()
  }
}
