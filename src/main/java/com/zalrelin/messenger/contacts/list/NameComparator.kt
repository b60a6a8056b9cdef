/*
 * Orders controller entities by name without regard to case, comparing English-locale uppercase
 * copies; for example "bob" and "Bob" compare equal.
 */
package com.zalrelin.messenger.contacts.list

import java.util.Locale

class NameComparator : Comparator<ContactsPagedController.ControllerEntity> {
    override fun compare(o1: ContactsPagedController.ControllerEntity, o2: ContactsPagedController.ControllerEntity): Int {
        val one = o1.entity.name.uppercase(Locale.ENGLISH)
        val two = o2.entity.name.uppercase(Locale.ENGLISH)

        return compareValues(one, two)
    }
}
