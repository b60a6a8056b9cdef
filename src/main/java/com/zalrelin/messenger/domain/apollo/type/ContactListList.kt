/*
 * Exposes the ObjectType descriptor for the "ContactListList" connection type, built with no key
 * fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 *  Connection type of contact lists
 */
public class ContactListList {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ContactListList").build()
  }
}
