package com.zalrelin.messenger.accountManagement

import com.zalrelin.messenger.contacts.list.realm.RealmContactList
import com.zalrelin.messenger.utils.SharedPrefs
import io.realm.Realm

internal object ContactIdsSaver : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        val contactIds = realm.where(RealmContactList::class.java)
            .findAll()
            .map { it.id }

        // Contact list ids double as preference keys, so each list's stored entry is removed;
        // nothing happens when the contact list table is empty.
        if (contactIds.isNotEmpty()) {
            SharedPrefs.removeAll(contactIds)
        }
    }
}
