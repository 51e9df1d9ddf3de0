/*
 * Common contract for logging analytics events and setting the user's properties and id.
 */
package com.privolor.analytics

interface AnalyticsProvider {
   fun log(eventName: String, properties: Map<String, Any>? = null)
   fun setUserProperties(properties: Map<String, Any>?)
   fun setUserId(userId: String?)
}
