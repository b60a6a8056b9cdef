/*
 * Input pairing a TypedStringListItemType with its string value; both fields are required and have
 * no default.
 */
package com.zalrelin.messenger.domain.apollo.type

data class TypedStringListItemInput(
  public val type: TypedStringListItemType,
  public val `value`: String,
)
