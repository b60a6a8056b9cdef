package com.zalrelin.messenger

import com.zalrelin.messenger.utils.SharedPrefs as PreferenceStore

object PersistedIds {
    /**
     * The get, set and clear methods must all use the same key strings, or the stored ids will not
     * be found.
     */
    fun getPersistedOrgId(): String? {
        return PreferenceStore.getString2("persistedOrgId")
    }

    fun setPersistedOrgId(orgId: String) {
        PreferenceStore.putString2("persistedOrgId", orgId)
    }

    fun getPersistedEntityId(): String? {
        return PreferenceStore.getString2("persistedEntityId")
    }

    fun setPersistedEntityId(entityId: String) {
        PreferenceStore.putString2("persistedEntityId", entityId)
    }

    /**
     * Removes both ids together, so an org id never outlives its entity id.
     */
    fun clearPersisted() {
        PreferenceStore.remove2("persistedOrgId")
        PreferenceStore.remove2("persistedEntityId")
    }
}
