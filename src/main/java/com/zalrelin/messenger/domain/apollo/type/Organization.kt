package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * Interface of the provider and patient organizations; fields typed Organization return one of them.
 */
class Organization {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Organization").build()
  }
}
