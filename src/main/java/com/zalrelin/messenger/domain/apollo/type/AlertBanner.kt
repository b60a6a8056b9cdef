/*
 * Holds only an ObjectType descriptor named "AlertBanner", with no fields declared on it.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class AlertBanner {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AlertBanner").build()
  }
}
