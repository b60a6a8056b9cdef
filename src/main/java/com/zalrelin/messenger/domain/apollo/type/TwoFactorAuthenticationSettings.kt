/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type TwoFactorAuthenticationSettings,
 * built once in the companion with only a name.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class TwoFactorAuthenticationSettings {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "TwoFactorAuthenticationSettings"
    ).build()
  }
}
