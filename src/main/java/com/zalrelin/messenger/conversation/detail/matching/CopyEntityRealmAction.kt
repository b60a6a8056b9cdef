/*
 * Realm transaction body that converts an EntityDetail with fromDetail and inserts it, or updates
 * the stored object with the same primary key.
 */
package com.zalrelin.messenger.conversation.detail.matching

import com.zalrelin.messenger.conversation.fromDetail
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import io.realm.Realm

internal class CopyEntityRealmAction(private val entity: EntityDetail) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        realm.copyToRealmOrUpdate(entity.fromDetail())
    }
}
