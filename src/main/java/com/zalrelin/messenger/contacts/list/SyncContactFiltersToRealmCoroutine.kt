/*
 * Replaces the stored contact lists in Realm with those from a contact-filters response while
 * keeping data already paged in. invoke maps the first organization's contact lists into a new
 * RealmList. One transaction then copies entities and nextToken from any stored list with the same
 * id, deletes stored lists whose ids are absent and upserts the new ones. A response with null
 * data changes nothing.
 */
package com.zalrelin.messenger.contacts.list

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.contacts.list.realm.RealmContactList
import com.zalrelin.messenger.domain.apollo.ContactFiltersQuery
import io.realm.Realm
import io.realm.RealmList
import mapping.asRealmContactList

internal class SyncContactFiltersToRealmCoroutine(
    private val response: ApolloResponse<ContactFiltersQuery.Data>,
    private val viewModel: ViewModel
) {
    operator fun invoke() {
        response.data?.let { data ->
            val contactLists = RealmList<RealmContactList>()
            contactLists.addAll(
                data.contactFilters.account.onProviderAccount?.organizations?.firstOrNull()?.entity?.contactLists?.contactLists?.map { contactList -> contactList.asRealmContactList }.orEmpty()
            )
            viewModel.realm.executeTransaction { updateContactListsInRealm(contactLists, it) }
        }
    }

    private fun updateContactListsInRealm(contactLists: RealmList<RealmContactList>, realm: Realm) {
        // Carry over the already loaded entities and paging token of lists stored before
        contactLists.forEach { contactList ->
            realm.where(RealmContactList::class.java)
                .equalTo("id", contactList.id)
                .findFirst()?.let { realmContactList ->
                    contactList.entities.addAll(realmContactList.entities)
                    contactList.nextToken = realmContactList.nextToken
                }
        }

        // Drop stored lists that are no longer returned
        realm.where(RealmContactList::class.java).not().`in`("id", contactLists.map { it.id }.toTypedArray()).findAll().deleteAllFromRealm()
        // copyToRealmOrUpdate replaces stored objects that share a primary key, so matching lists
        // are overwritten with the merged copies.
        realm.copyToRealmOrUpdate(contactLists)
    }
}
