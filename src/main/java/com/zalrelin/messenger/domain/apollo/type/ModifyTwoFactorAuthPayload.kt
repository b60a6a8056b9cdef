/*
 * Exposes one ObjectType descriptor named ModifyTwoFactorAuthPayload, built once in the companion
 * object.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class ModifyTwoFactorAuthPayload {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ModifyTwoFactorAuthPayload").build()
  }
}
