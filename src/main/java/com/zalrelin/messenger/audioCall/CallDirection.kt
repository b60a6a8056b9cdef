/*
 * Marks a call as incoming or outgoing, with UNKNOWN as the third value.
 */
package com.zalrelin.messenger.audioCall

enum class CallDirection {
  INCOMING,
  OUTGOING,
  UNKNOWN,
}
