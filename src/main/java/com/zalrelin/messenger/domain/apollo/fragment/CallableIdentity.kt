/*
 * Holds a named callable identity: an optional entity with an id and a display name, and an
 * optional list of endpoints.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ChannelType

public data class CallableIdentity(
  public val name: String,
  public val entity: Entity?,
  public val endpointsV2: List<EndpointsV2>?,
) : Fragment.Data {
  public data class Entity(
    public val id: String,
    public val displayName: String,
    public val __typename: String,
  )

  /**
   * Each endpoint carries an addressable value and a display value, a channel type and an internal
   * flag.
   */
  public data class EndpointsV2(
    public val __typename: String,
    public val id: String,
    public val addressableValue: String,
    public val channel: ChannelType,
    public val displayValue: String,
    public val isInternal: Boolean,
    public val endpoint: Endpoint,
  )
}
