/*
 * Exposes one ObjectType descriptor named ModifySettingPayload, built once in the companion
 * object.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class ModifySettingPayload {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ModifySettingPayload").build()
  }
}
