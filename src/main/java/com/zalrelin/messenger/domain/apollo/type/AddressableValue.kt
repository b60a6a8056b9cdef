/*
 * Declares the "AddressableValue" custom scalar, with kotlin.String named as its Kotlin
 * representation.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

public class AddressableValue {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("AddressableValue", "kotlin.String")
  }
}
