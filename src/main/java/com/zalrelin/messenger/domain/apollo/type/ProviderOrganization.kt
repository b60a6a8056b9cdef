/*
 * Defines the ProviderOrganization GraphQL object type, which implements Node and Organization and
 * is identified by its id field.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class ProviderOrganization {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProviderOrganization").keyFields(listOf("id")).interfaces(listOf(
        Node.type,
        Organization.type)).build()
  }
}
