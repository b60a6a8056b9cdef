/*
 * Holds a RalriRoList fragment's data as an immutable Fragment.Data value: list settings, its
 * entries, optional usage records and the GraphQL __typename.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

public data class RalriRoList(
  public val allowTeammateEntries: Boolean,
  public val id: String,
  public val name: String,
  public val enabled: Boolean,
  public val entries: List<Entry>,
  public val usage: List<Usage>?,
  public val __typename: String,
) : Fragment.Data {
  /**
   * Each entry wraps its parsed RalriRoEntry along with its own typename.
   */
  public data class Entry(
    public val __typename: String,
    public val ralriRoEntry: RalriRoEntry
  )

  /**
   * Each Usage pairs a name with a resourceID. Unlike entries, the usage list holding them may
   * itself be null.
   */
  public data class Usage(
    public val name: String,
    public val resourceID: String
  )
}
