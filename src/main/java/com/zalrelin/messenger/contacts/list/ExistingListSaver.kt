package com.zalrelin.messenger.contacts.list

import com.zalrelin.messenger.contacts.list.realm.RealmContactList
import io.realm.Realm

class ExistingListSaver(private val list: RealmContactList) :
    (Realm) -> Unit {

    /**
     * Does nothing if the list was removed from Realm before this runs.
     */
    fun saveIfPresent(realm: Realm) {
        val realmList = realm.where(RealmContactList::class.java)
            .equalTo("id", list.id)
            .findFirst()

        // only write the list back if it is still stored in Realm
        if (realmList != null) realm.executeTransaction(ListCopyTransaction(list))
    }

    override fun invoke(realm: Realm) {
        saveIfPresent(realm)
    }
}
