/*
 * Static Apollo ObjectType descriptor for the SoftphonePreferences GraphQL type, declared without
 * key fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class SoftphonePreferences {
  companion object {
    val type: ObjectType = ObjectType.Builder("SoftphonePreferences")
      .build()
  }
}
