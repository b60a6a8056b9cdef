/*
 * Declares the PhoneNumber custom scalar, carried in Kotlin as a plain String.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

class PhoneNumber {

    companion object {
        val type: CustomScalarType = CustomScalarType("PhoneNumber", "kotlin.String")
    }
}
