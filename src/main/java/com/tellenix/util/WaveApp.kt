package com.tellenix.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.work.Configuration
import com.apollographql.apollo.api.GraphqlFragment
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.NetworkRepository
import com.tellenix.backend.Repository
import com.privolor.analytics.AnalyticsProvider
import com.privolor.analytics.providers.AmplitudeAnalyticsProvider
import com.privolor.fake.FakeRepository
import com.privolor.monitoring.ApplicationMonitor

/**
 * Lets callers write singleton[context] to get a Repository.
 */
operator fun ParcelableSingleton<out (Context) -> Repository>.get(ctx: Context): Repository = value(ctx)

/**
 * The Application of an app built on this library: its backend, the logged-in session, the chosen
 * country and the app-wide services.
 */
abstract class WaveApp : Application(), Configuration.Provider {

    /**
     * Where the logged-in user's root fragment lies in the cache; null until a login or a stored
     * session has been loaded.
     */
    class AccountHolder<T : GraphqlFragment> {
        var loggedInNodeHandle: FragmentHandle<T>? = null
    }

    abstract val accountHolder: AccountHolder<*>
    abstract val rootActivity: Class<out Activity>
    open val appType: Int = 0
    abstract val appVersionCode: Int
    abstract val buildFlavor: Int

    /** The backend host used when the backend setting is not set. */
    open val prodBackendHostname: String get() = country.mmappHost ?: "mmapp.example"

    abstract fun createMixpanelTracker(): MixpanelTracker

    val tracker: MixpanelTracker by lazy { createMixpanelTracker() }

    val analyticsProvider: AnalyticsProvider by lazy {
        AmplitudeAnalyticsProvider(this, null, appType.toString())
    }

    val assetLoader: AssetLoader by lazy { AssetLoader(this) }

    private val loginStorage get() = LocalStorage.named(LocalStorage.Group.LOGIN, this)
    private val networkingStorage get() = LocalStorage.named(LocalStorage.Group.NETWORKING, this)

    /** The session secret the backend gave at login; null when logged out. */
    var sessionId: String?
        get() = loginStorage[SESSION_ID]
        set(value) {
            loginStorage.edit().putString(SESSION_ID.name, value).apply()
        }

    /**
     * The backend's base address, e.g. "https://business-gateway.example/". The setting
     * [BACKEND_URL] overrides it (runs point it at a backend on this machine).
     */
    val backendUrl: String
        get() = networkingStorage[BACKEND_URL] ?: "https://$prodBackendHostname/"

    /** Where photos and documents are uploaded (tus) and fetched. */
    val tusUrl: String get() = backendUrl + "files"

    /** Demo mode: screens without params build fake ones and everything runs on [fakeRepository]. */
    val isFake: Boolean get() = LocalStorage.named(LocalStorage.Group.DEBUG, this)[FAKE]

    val fakeRepository: FakeRepository by lazy { FakeRepository() }

    private var networkRepository: NetworkRepository? = null

    val repository: Repository
        get() = if (isFake) fakeRepository else synchronized(this) {
            networkRepository?.takeIf { it.serverUrl == backendUrl + "graphql" }
                ?: NetworkRepository(this, backendUrl + "graphql").also { networkRepository = it }
        }

    var country: Country
        get() = Country.fromIso2(loginStorage[COUNTRY]) ?: SENEGAL
        private set(value) {
            loginStorage.edit().putString(COUNTRY.name, value.iso2).apply()
        }

    fun changeCountryByIso2(iso2: String) {
        country = Country.fromIso2(iso2) ?: return
    }

    /** 3 is "production", the flavor ApplicationMonitor treats apart. */
    fun getFlavorEnumFromFlavorString(flavor: String): Int = FLAVORS.indexOf(flavor)

    /**
     * Forgets the session and everything stored for it, then starts over at the root screen.
     */
    fun logOut(reason: String) {
        analyticsProvider.log("log out", mapOf("reason" to reason))
        val country = country
        LocalStorage.clearForLogout(this)
        this.country = country
        accountHolder.loggedInNodeHandle = null
        repository.clearNormalizedCacheAsync(0)
        startActivity(
            Intent(this, rootActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    /** WorkManager (photo uploads) starts on first use with this configuration. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        instance = this
        ApplicationMonitor(this, FLAVORS.getOrElse(buildFlavor) { "unknown" }, buildFlavor, DeviceUtil.getID(this))
    }

    companion object {
        /** Settings, in LocalStorage.Group.NETWORKING and DEBUG. */
        val BACKEND_URL = LocalStorage.Key.StringKey("backend_url")
        val FAKE = LocalStorage.Key.BoolKey("fake")

        private val SESSION_ID = LocalStorage.Key.StringKey("session_id")
        private val COUNTRY = LocalStorage.Key.StringKey("country")
        private val FLAVORS = listOf("development", "e2e", "staging", "production")

        private var instance: WaveApp? = null

        fun get(context: Context): WaveApp = context.applicationContext as WaveApp

        fun instance(): WaveApp? = instance

        fun trans(@StringRes id: Int, vararg args: Any?): String = instance!!.getString(id, *args)

        fun transArray(@ArrayRes id: Int): Array<String> = instance!!.resources.getStringArray(id)
    }
}
