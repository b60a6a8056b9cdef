/*
 * GraphQL input pairing a template variable name with its string value.
 */
package com.zalrelin.messenger.domain.apollo.type

data class TemplateVariable(
    val value: String,
    val variableName: String
)
