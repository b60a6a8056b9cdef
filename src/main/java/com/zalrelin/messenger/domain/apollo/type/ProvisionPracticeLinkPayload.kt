package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * ProvisionPracticeLinkPayload is the response to the provision practice link
 * mutation.
 */
class ProvisionPracticeLinkPayload {
  companion object {
    /**
     * Carries just the schema type name "ProvisionPracticeLinkPayload", with no fields listed.
     */
    val type: ObjectType = ObjectType.Builder("ProvisionPracticeLinkPayload").build()
  }
}
