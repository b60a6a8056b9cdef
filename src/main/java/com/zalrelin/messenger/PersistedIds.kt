/*
 * Persists an organization id and an entity id in SharedPrefs under fixed keys. The getters return
 * null when a value is absent, and clearPersisted removes both together.
 */
package com.zalrelin.messenger

import com.zalrelin.messenger.utils.SharedPrefs

object PersistedIds {
    fun getPersistedOrgId(): String? {
        return SharedPrefs.getString("persistedOrgId")
    }

    fun setPersistedOrgId(orgId: String) {
        SharedPrefs.putString("persistedOrgId", orgId)
    }

    fun getPersistedEntityId(): String? {
        return SharedPrefs.getString("persistedEntityId")
    }

    fun setPersistedEntityId(entityId: String) {
        SharedPrefs.putString("persistedEntityId", entityId)
    }

    fun clearPersisted() {
        SharedPrefs.remove("persistedOrgId")
        SharedPrefs.remove("persistedEntityId")
    }
}
