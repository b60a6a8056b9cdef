/*
 * Holds an Apollo ObjectType named DeleteOrganizationPayload, built with only its name set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class DeleteOrganizationPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeleteOrganizationPayload").build()
  }
}
