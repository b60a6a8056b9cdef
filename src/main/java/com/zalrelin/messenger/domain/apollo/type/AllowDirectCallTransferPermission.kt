/*
 * Exposes the "AllowDirectCallTransferPermission" ObjectType descriptor through its companion;
 * instances carry no data.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class AllowDirectCallTransferPermission {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AllowDirectCallTransferPermission").build()
  }
}
