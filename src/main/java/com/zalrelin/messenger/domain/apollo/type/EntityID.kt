/*
 * Declares the EntityID custom scalar, which maps to kotlin.String in Kotlin.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

class EntityID {
  companion object {
    val type: CustomScalarType = CustomScalarType("EntityID", "kotlin.String")
  }
}
