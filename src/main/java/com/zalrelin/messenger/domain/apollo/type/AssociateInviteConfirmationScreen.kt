/*
 * Holds the Apollo ObjectType descriptor for the AssociateInviteConfirmationScreen schema type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class AssociateInviteConfirmationScreen {
  companion object {
    val type: ObjectType = ObjectType.Builder("AssociateInviteConfirmationScreen").build()
  }
}
