/*
 * Implements LocalStorage over a private SharedPreferences file picked by name. Reads go straight
 * to the preferences, and writes go through an editor that also counts as a LocalStorage.Editor.
 */
package com.tellenix.util

import android.content.Context
import android.content.SharedPreferences

class AndroidUserLocalStorage(name: String, ctx: Context) : LocalStorage {
    val prefs: SharedPreferences = ctx.getSharedPreferences(name, Context.MODE_PRIVATE)

    // The returned editor delegates all SharedPreferences.Editor calls to a fresh editor of prefs.
    override fun edit(): LocalStorage.Editor {
        // Interface delegation supplies every SharedPreferences.Editor method, so changes reach
        // the file only once apply or commit is called on the returned editor.
        class UserEditor :
            LocalStorage.Editor,
            SharedPreferences.Editor by prefs.edit()
        return UserEditor()
    }

    override fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return prefs.getLong(key, defaultValue)
    }

    /**
     * Gives null instead of a default when the key is absent.
     */
    override fun getString(key: String): String? {
        return prefs.getString(key, null)
    }

}
