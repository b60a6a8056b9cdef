package com.zalrelin.messenger.domain.apollo.type

/**
 * An input type that 'wraps' a single CallRoute value as an input object
 */
data class CallRouteInput(
  val value: CallRoute
)
