/*
 * Declares the "NormeMexTrigger" union whose possible types are AwayMessageNormeMexTrigger and
 * NewPatientNormeMexTrigger.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.UnionType

class NormeMexTrigger {
  companion object {
    val type: UnionType = UnionType("NormeMexTrigger", AwayMessageNormeMexTrigger.type,
        NewPatientNormeMexTrigger.type)
  }
}
