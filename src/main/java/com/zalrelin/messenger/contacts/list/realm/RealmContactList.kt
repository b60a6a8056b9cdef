/*
 * Realm-persisted contact list keyed by id, holding its display settings, query filter, paging
 * token and the entities it lists.
 */
package com.zalrelin.messenger.contacts.list.realm

import com.zalrelin.messenger.conversation.SimpleEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmContactList(
    @PrimaryKey
    var id: String = "",
    var name: String = "",
    var url: String = "",
    var spqlQueryFilter: String = "",
    var ordinal: Int = 0,
    var allowEdit: Boolean = false,
    var nextToken: String? = null,
    var entities: RealmList<SimpleEntity> = RealmList(),
) : RealmObject()
