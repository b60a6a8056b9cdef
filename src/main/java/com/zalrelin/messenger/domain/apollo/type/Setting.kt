/*
 * Declares the Setting GraphQL interface, whose objects Apollo's normalized cache identifies by
 * description, key, subkey and title together.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.InterfaceType

class Setting {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Setting")
      .keyFields(listOf("description",
      "key",
      "subkey",
      "title"))
      .build()
  }
}
