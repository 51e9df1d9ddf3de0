/*
 * Gives typed key-value access over named SharedPreferences-style stores. Each Key subclass
 * carries a name, and the numeric and boolean keys also carry a default, while the get overloads
 * send each key kind to the matching typed getter. Editor adds a put that dispatches on the key
 * kind the same way. Group lists the stores, named builds an AndroidUserLocalStorage from a
 * group's androidName, and clearForLogout goes through every group.
 */
package com.tellenix.util

import android.content.Context
import android.content.SharedPreferences

interface LocalStorage {
    interface Editor: SharedPreferences.Editor {
        /**
         * The type parameter of key matches value's type, so the casts line up for these key
         * classes. It returns this so calls can be chained.
         */
        fun <T : Any> put(key: Key<T>, value: T): Editor {
            when (key) {
                is Key.BoolKey -> putBoolean(key.name, value as Boolean)
                is Key.IntKey -> putInt(key.name, value as Int)
                is Key.LongKey -> putLong(key.name, value as Long)
                is Key.StringKey -> putString(key.name, value as String?)
            }.exhaustive
            return this
        }
    }

    sealed class Key<T :Any>(val name: String) {
        /**
         * StringKey has no default, so get returns null for a missing entry.
         */
        class StringKey(name: String): Key<String>(name)
        class IntKey(name: String, val defValue: Int): Key<Int>(name)
        class LongKey(name: String, val defValue: Long): Key<Long>(name)
        class BoolKey(name: String, val defValue: Boolean = false): Key<Boolean>(name)
    }


    /**
     * saveUponLogout defaults to false, so a new group is wiped by clearForLogout unless it is
     * flagged true.
     */
    enum class Group(val androidName: String, val saveUponLogout: Boolean = false) {
        ANNOUNCEMENTS("Announcements", saveUponLogout = true),
        AGENT_HISTORY_SCREEN_OVERDRAFT_POPUPS("AgentHistoryScreenOverdraftPopups", true),
        AGENT_OVERDRAFT_SCREEN_POPUPS("AgentOverdraftScreenPopups", true),
        DEBUG("debug"),
        DEVICE("DEVICE_UUID", saveUponLogout = true),
        HIDDEN_HISTORY_ITEMS("HiddenHistoryItems", true),
        BALANCE_VISIBLE("BalanceVisible", true),
        BIOMETRIC_ENROLLED("BiometricEnrolled", true),
        LOGIN("DBLogin"),
        NETWORKING("Networking", true),
        PHOTO("licensePhoto"),
        PIN("PinStore"),
        QR("qrScan"),
        SENT("Sent", true),
        TIME_OFFSET("TIME_OFFSET"),
        EVENTS("Events", saveUponLogout = true),
        CHECKOUT_SESSIONS("CheckoutSessions"),
        LINKED_ACCOUNT_TRANSFER("LinkedAccountTransfer", true),
        LINKED_ACCOUNTS_LABEL("LinkedAccountsLabel", true),
        SETTINGS_BADGES("SettingsBadges", true),
        AMPLITUDE_USER_PROPS("AmplitudeUserProps", true),
        LOCK_SCREEN("LockScreen")
    }

    fun getString(name: String): String?

    operator fun get(key: Key.StringKey) = getString(key.name)

    fun getInt(name: String, defaultValue: Int): Int

    operator fun get(key: Key.IntKey) = getInt(key.name, key.defValue)

    fun getLong(name: String, defaultValue: Long): Long

    operator fun get(key: Key.LongKey) = getLong(key.name, key.defValue)

    fun getBoolean(name: String, defaultValue: Boolean): Boolean

    operator fun get(key: Key.BoolKey) = getBoolean(key.name, key.defValue)

    operator fun contains(name: String): Boolean

    /**
     * Checks by name only, so keys of different kinds that share a name refer to the same entry.
     */
    operator fun contains(key: Key<*>) = key.name in this

    fun edit(): Editor

    companion object {
        fun named(group: Group, ctx: Context): LocalStorage {
            return AndroidUserLocalStorage(group.androidName, ctx)
        }

        // Wipes every group that is not meant to survive a logout.
        fun clearForLogout(ctx: Context) {
            Group.values().filterNot { it.saveUponLogout }.forEach {
                // Under the SharedPreferences.Editor contract, apply() writes to disk in the
                // background, so this can return before the clears are persisted.
                named(it, ctx).edit().clear().apply()
            }
        }
    }
}

// Forces a `when` to be used as an expression so the compiler checks it is exhaustive.
val <T> T.exhaustive: T
    get() = this
