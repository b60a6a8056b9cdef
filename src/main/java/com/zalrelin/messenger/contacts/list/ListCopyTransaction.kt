/*
 * Inserts the given contact list into Realm, or updates the stored one sharing its primary key.
 */
package com.zalrelin.messenger.contacts.list

import com.zalrelin.messenger.contacts.list.realm.RealmContactList
import io.realm.Realm

class ListCopyTransaction(private val list: RealmContactList) :
    Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.copyToRealmOrUpdate(list)
    }
}
