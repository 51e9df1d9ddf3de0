/*
 * Configures the merchant business app on top of PushCapableApp. It sets the account holder for
 * MerchantHomeFragment, the root activity, app type, version code, URI scheme and host,
 * notification icon and a no-op Mixpanel tracker. URI launches build params only for
 * MerchantHomeActivity, and getIntentFromUri always returns null.
 */
package com.privolor.business

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.tellenix.backend.fragment.MerchantHomeFragment
import com.tellenix.util.InvalidActivityUri
import com.tellenix.util.MixpanelTracker
import com.tellenix.util.WaveApp
import com.privolor.components.PushCapableApp

class MerchantApp : PushCapableApp() {

    companion object {
        /**
         * The cast throws ClassCastException if the application object is not a MerchantApp.
         */
        fun get(context: Context): MerchantApp = WaveApp.get(context) as MerchantApp
    }

    /**
     * When no user is logged in, a plain Exception is thrown rather than InvalidActivityUri.
     */
    override fun getActivityParamsFromUri(activityName: String, uri: Uri): Parcelable =
        when (activityName) {
            "com.privolor.business.MerchantHomeActivity" ->
                MerchantHomeParams(
                    accountHolder.loggedInNodeHandle ?: throw Exception("Couldn't find logged in user info"),
                )
            else -> throw InvalidActivityUri("Unable to build params for $activityName")
        }

    override val accountHolder: WaveApp.AccountHolder<MerchantHomeFragment> = WaveApp.AccountHolder()
    override val rootActivity: Class<RootActivity> = RootActivity::class.java

    override val appType = 7

    override val appVersionCode = 22042100

    override val appUriScheme get() = getString(R.string.app_uri_scheme)
    override val appUriHost get() = getString(R.string.app_uri_host)

    override val notificationIcon get() = R.drawable.ic_mono_merchant_penguin

    override fun getIntentFromUri(uri: Uri): Intent? = null

    /**
     * Uses the country's business-app hostname when set, otherwise the parent's production
     * hostname.
     */
    override val prodBackendHostname
        get() = country.countrySpecificBusinessAppHostname
            ?: super.prodBackendHostname

    /**
     * The flavor is parsed from a fixed string, so it does not follow the build variant.
     */
    override val buildFlavor = getFlavorEnumFromFlavorString("production")

    override val defaultNotificationActionUri: String
        get() = "$appUriScheme://$appUriHost/business_home"

    override fun createMixpanelTracker(): MixpanelTracker = MixpanelTracker.NoOp()
}
