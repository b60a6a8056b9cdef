/*
 * Holds the Apollo object type descriptor whose schema name is "BannerButtonAttachment".
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class BannerButtonAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("BannerButtonAttachment").build()
  }
}
