/*
 * Implementers expose a string identifier through id(), which may return null.
 */
package com.zalrelin.messenger.conversation.messages.repository

interface Identifiable {
  fun id(): String?
}
