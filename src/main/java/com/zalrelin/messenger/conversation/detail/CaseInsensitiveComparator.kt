package com.zalrelin.messenger.conversation.detail

import java.util.Comparator
import java.util.Locale

// Orders strings by their lowercase forms in the US locale.
class CaseInsensitiveComparator<T> : Comparator<String> {

    override fun compare(o1: String, o2: String): Int {
        // A fixed locale keeps the ordering the same on every device, whatever the default
        // locale's case rules.
        val s1 = o1.lowercase(Locale.US)
        val s2 = o2.lowercase(Locale.US)

        return compareValues(s1, s2)
    }
}
