/*
 * Orders teammate items by their entity's name, ignoring case through US-locale uppercasing; a
 * null argument throws.
 */
package com.zalrelin.messenger.team

import com.zalrelin.messenger.team.teammates.Controller.TeammateItem
import java.util.Locale

class TeammateNameComparator : Comparator<TeammateItem> {
    override fun compare(first: TeammateItem?, second: TeammateItem?): Int {
        return first!!.entity.name.uppercase(Locale.US).compareTo(second!!.entity.name.uppercase(Locale.US))
    }
}
