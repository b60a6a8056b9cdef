package com.zalrelin.messenger.domain.apollo.type

/**
 * OutboundCallRouteOptionsInput represents the route used for outbound calls.
 */
data class OutboundCallRouteOptionsInput(
    val value: OutboundCallRoute,
)
