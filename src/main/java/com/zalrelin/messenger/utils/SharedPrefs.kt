package com.zalrelin.messenger.utils

import android.content.SharedPreferences
import androidx.core.content.edit
import com.zalrelin.messenger.MessengerApplication

object SharedPrefs {

    /**
     * Built on first access, so the application instance must exist before any read or write here.
     */
    private val preferences: SharedPreferences by lazy {
        createPrefs()
    }

    private fun getPrefs(): SharedPreferences {
        return preferences
    }

    private fun createPrefs(): SharedPreferences {
        val application: MessengerApplication = MessengerApplication.getInstance()
        return preferences.PreferenceStore.getDefault(application)
    }

    /**
     * Each put opens its own editor and applies it; writing several keys this way gives one apply
     * per key rather than a single batch.
     */
    fun putBoolean2(key: String, value: Boolean) {
        getPrefs().edit {
            putBoolean(key, value)
        }
    }


    fun putString2(key: String, value: String?) {
        getPrefs().edit {
            putString(key, value)
        }
    }

    @JvmStatic
    fun putInt2(key: String, value: Int) {
        getPrefs().edit {
            putInt(key, value)
        }
    }


    fun putLong2(key: String, value: Long) {
        getPrefs().edit {
            putLong(key, value)
        }
    }

    fun getBoolean2(key: String, defaultValue: Boolean): Boolean {
        return getPrefs().getBoolean(key, defaultValue)
    }

    /**
     * Returns null both when the key is absent and when null was stored, since no default can be
     * passed.
     */
    fun getString2(key: String): String? {
        return getPrefs().getString(key, null)
    }



    fun getInt2(key: String, defaultValue: Int): Int {
        return getPrefs().getInt(key, defaultValue)
    }



    fun getLong2(key: String, defaultValue: Long): Long {
        return getPrefs().getLong(key, defaultValue)
    }

    fun remove2(key: String) {
        getPrefs().edit {
            remove(key)
        }
    }

    /**
     * Removes keys one edit at a time, so an empty list does nothing and keys not present are
     * ignored.
     */
    fun removeAll(
        keys: List<String>
    ) {
        keys.forEach { remove2(it) }
    }

}
