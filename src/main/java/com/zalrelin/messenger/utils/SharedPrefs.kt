/*
 * Wraps the application's default SharedPreferences in static helpers that read, write and remove
 * typed values by key, plus a per-tab key for the last chosen contact list. The preferences object
 * is created lazily on first use from the application instance, so that instance must exist before
 * any call here. Each write or removal opens its own editor through the edit extension, which
 * applies asynchronously by default.
 */
package com.zalrelin.messenger.utils

import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.edit
import com.zalrelin.messenger.MessengerApplication

object SharedPrefs {

    private val preferences: SharedPreferences by lazy {
        createPrefs()
    }

    private fun getPrefs(): SharedPreferences {
        return preferences
    }

    private fun createPrefs(): SharedPreferences {
        val application: MessengerApplication = MessengerApplication.getInstance()
        return PreferenceManager.getDefaultSharedPreferences(application)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        getPrefs().edit {
            putBoolean(key, value)
        }
    }


    @JvmStatic
    fun putString(key: String, value: String?) {
        getPrefs().edit {
            putString(key, value)
        }
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        getPrefs().edit {
            putInt(key, value)
        }
    }


    @JvmStatic
    fun putLong(key: String, value: Long) {
        getPrefs().edit {
            putLong(key, value)
        }
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getPrefs().getBoolean(key, defaultValue)
    }

    @JvmStatic
    fun getString(key: String): String? {
        return getPrefs().getString(key, null)
    }



    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return getPrefs().getInt(key, defaultValue)
    }



    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        return getPrefs().getLong(key, defaultValue)
    }

    @JvmStatic
    fun remove(key: String) {
        getPrefs().edit {
            remove(key)
        }
    }

    @JvmStatic
    fun removeAll(
        keys: List<String>
    ) {
        // Each key goes through its own editor and its own apply, not one batched edit.
        keys.forEach { remove(it) }
    }

    /**
     * The contact list last picked in the contacts tab of the given tab code, one key per tab.
     */
    fun getSelectedListId(tabCode: String): String? = getString("selected_list_id_$tabCode")

    /**
     * The key is the fixed prefix plus the tab code, so tab code "inbox" is stored under
     * "selected_list_id_inbox"; the same key is read back by getSelectedListId.
     */
    fun setSelectedListId(tabCode: String, listId: String) {
        putString("selected_list_id_$tabCode", listId)
    }
}
