package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * @property fromEndpointAddressableValue desired endpoint the connected practice should send
 * messages from.
 */
public data class ConnectWithPracticeInput(
  public val fromEndpointAddressableValue: Optional<String?> = Optional.Absent,
  public val organizationID: String,
  public val token: String,
  public val uuid: String,
)
