package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An object describing the structure of the two-factor authentication settings.
 */
class TwoFactorAuthAvailableOptions internal constructor() {
  companion object {
    /**
     * Holds only the schema type name; the class cannot be constructed outside this module.
     */
    val type: ObjectType = ObjectType.Builder("TwoFactorAuthAvailableOptions").build()
  }
}
