/*
 * Exposes the Apollo ObjectType descriptor named "ContactInfoAITranscriptionConfiguration", built
 * without any key fields.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class ContactInfoAITranscriptionConfiguration {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ContactInfoAITranscriptionConfiguration").build()
  }
}
