/*
 * Picks the starting search tab; the _ONLY values hide tab switching.
 */
package com.zalrelin.messenger.search

enum class SearchSelection {
    CONTACTS_ONLY, CONVERSATIONS_ONLY, CONTACTS, CONVERSATIONS
}
