/*
 * Sends analytics calls to Amplitude's shared SDK instance. Each construction calls initialize on
 * that instance with the given key.
 */
package com.privolor.analytics.providers

import android.content.Context
import com.amplitude.api.Amplitude
import com.privolor.analytics.AnalyticsProvider
import org.json.JSONObject

class AmplitudeAnalyticsProvider(context: Context, apiKey: String?, private val appTypeLabel: String) : AnalyticsProvider {
   init {
      Amplitude.getInstance().initialize(context, apiKey)
   }

   override fun log(eventName: String, properties: Map<String, Any>?) {
      // Each event name gets the app-type label as a prefix: label "Merchant" and event "Login"
      // give "Merchant: Login". Null properties are passed on as a null JSON object.
      Amplitude.getInstance().logEvent(appTypeLabel + ": " + eventName, properties?.let(::JSONObject))
   }

   override fun setUserProperties(properties: Map<String, Any>?) {
      Amplitude.getInstance().setUserProperties(properties?.let(::JSONObject))
   }

   override fun setUserId(userId: String?) {
      Amplitude.getInstance().setUserId(userId)
   }
}
