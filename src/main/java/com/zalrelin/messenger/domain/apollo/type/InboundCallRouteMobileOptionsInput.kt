/*
 * Wraps one InboundCallRouteMobile choice as a GraphQL input object.
 */
package com.zalrelin.messenger.domain.apollo.type

data class InboundCallRouteMobileOptionsInput(val value: InboundCallRouteMobile) {
}
