/*
 * Declares Account as a named GraphQL interface type for Apollo to reference.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.InterfaceType

class Account {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Account").build()
  }
}
