package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.UnionType

class ActivePeriodActionOverride {
  companion object {
    /**
     * Union members are exactly the phone tree and normemex override object types.
     */
    val type: UnionType = UnionType("ActivePeriodActionOverride",
        ActivePeriodActionOverridePhoneTree.type, ActivePeriodActionOverrideNormemex.type)
  }
}
