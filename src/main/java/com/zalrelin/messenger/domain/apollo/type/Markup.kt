/*
 * Declares the Markup custom scalar, which the client represents as kotlin.String.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

@Suppress("unused")
class Markup { companion object {
  val type: CustomScalarType = CustomScalarType("Markup", "kotlin.String")
}}
