/*
 * Static Apollo InterfaceType descriptor for the SettingValue GraphQL interface, declared without
 * any key fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.InterfaceType

class SettingValue {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("SettingValue")
      .build()
  }
}
