/*
 * Exposes the ObjectType for "ContactList", keyed by "id" so that Apollo's normalized cache can
 * identify each record.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class ContactList {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ContactList").keyFields(listOf("id")).build()
  }
}
