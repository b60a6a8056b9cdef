/*
 * Input pairing one entityID with a list of thread ID strings; neither field has a default.
 */
package com.zalrelin.messenger.domain.apollo.type

data class UnassociateThreadsWithEntityInput(
  public val entityID: String,
  public val threadIDs: List<String>,
)
