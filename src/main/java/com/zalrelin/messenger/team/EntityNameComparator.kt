/*
 * Orders entities by name, ignoring case through US-locale uppercasing; a null argument throws.
 */
package com.zalrelin.messenger.team

import com.zalrelin.messenger.conversation.SimpleEntity
import java.util.Locale

class EntityNameComparator : Comparator<SimpleEntity> {
    override fun compare(first: SimpleEntity?, second: SimpleEntity?): Int {
        return first!!.name.uppercase(Locale.US).compareTo(second!!.name.uppercase(Locale.US))
    }
}
