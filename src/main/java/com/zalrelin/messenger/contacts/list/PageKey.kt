/*
 * Describes a page request as an optional index range within one contact list; equality and
 * hashing compare all three fields.
 */
package com.zalrelin.messenger.contacts.list

class PageKey(val from: Int? = null, val to: Int? = null, val contactListId: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageKey) return false

        if (from != other.from) return false
        if (to != other.to) return false
        if (contactListId != other.contactListId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null from or to hashes as 0.
        var result = from.hashCode()
        result = 31 * result + to.hashCode()
        result = 31 * result + contactListId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(from=$from, to=$to, contactListId=$contactListId)"
    }
}
