/*
 * Kinds of entity: PHONE, GROUP, ORG or MEMBER.
 */
package com.zalrelin.messenger.communication.network.responses

enum class EntityType {
  PHONE, GROUP, ORG, MEMBER
}
