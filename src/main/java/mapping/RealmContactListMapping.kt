package mapping

import com.zalrelin.messenger.contacts.list.realm.RealmContactList
import com.zalrelin.messenger.domain.apollo.ContactFiltersQuery

/**
 * A contact list as the server sent it, as the unmanaged Realm object that stores it: no entities
 * and no paging token yet (the sync carries those over from a list stored before).
 */
val ContactFiltersQuery.ContactList.asRealmContactList: RealmContactList
    get() = RealmContactList(
        id = id,
        name = name,
        url = url,
        spqlQueryFilter = filter.spqlQueryFilter.orEmpty(),
        ordinal = ordinal,
        allowEdit = allowEdit,
    )
