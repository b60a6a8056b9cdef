/*
 * Declares the Markdown custom scalar, which the client represents as kotlin.String.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

@Suppress("unused")
class Markdown { companion object {
  val type: CustomScalarType = CustomScalarType("Markdown", "kotlin.String")
}}
