/*
 * Input naming the opened thread; threadID is its only field and is required.
 */
package com.zalrelin.messenger.domain.apollo.type

data class ThreadOpenedInput(
  val threadID: String
)
