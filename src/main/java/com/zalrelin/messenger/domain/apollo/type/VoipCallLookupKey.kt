/*
 * Pairs a key string with its VoipCallLookupKeyType; both fields are required.
 */
package com.zalrelin.messenger.domain.apollo.type

data class VoipCallLookupKey(
  val key: String,
  val keyType: VoipCallLookupKeyType
)
