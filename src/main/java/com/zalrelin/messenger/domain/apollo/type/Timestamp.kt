package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * A decimal number representing a timestamp
 */
class Timestamp internal constructor() {
  companion object {
    /**
     * Values of this scalar are carried as kotlin.Double, so fractional timestamps keep their
     * decimals.
     */
    val type: CustomScalarType = CustomScalarType("Timestamp", "kotlin.Double")
  }
}
