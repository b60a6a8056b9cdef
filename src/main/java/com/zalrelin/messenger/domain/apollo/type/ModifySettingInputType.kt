/*
 * Input for a setting change in which key and nodeID are required and every other field defaults
 * to Optional.Absent, so unset fields are left out of the input instead of being sent as null.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Present(null) differs from Absent because it sends an explicit null.
 */
public data class ModifySettingInputType(
  public val booleanValue: Optional<BooleanInput?> = Optional.Absent,
  public val clientMutationId: Optional<String?> = Optional.Absent,
  public val key: String,
  public val nodeID: String,
  public val selectValue: Optional<SelectableItemArrayInput?> = Optional.Absent,
  public val stringListValue: Optional<StringListInput?> = Optional.Absent,
  public val stringValue: Optional<StringInput?> = Optional.Absent,
  public val subkey: Optional<String?> = Optional.Absent,
  public val typedStringListValue: Optional<TypeStringListInput?> = Optional.Absent,
)
