/*
 * Declares the ThreadItemDetailItem union, whose value is either an EntityDetailItem or a
 * TextDetailItem.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.UnionType

class ThreadItemDetailItem {
  companion object {
    val type: UnionType = UnionType("ThreadItemDetailItem", EntityDetailItem.type, TextDetailItem.type)
  }
}
