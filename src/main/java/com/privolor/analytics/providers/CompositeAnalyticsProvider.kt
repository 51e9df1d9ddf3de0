/*
 * Passes each analytics call to every provider given at construction, in argument order. With no
 * providers, each call does nothing.
 */
package com.privolor.analytics.providers

import com.privolor.analytics.AnalyticsProvider

class CompositeAnalyticsProvider constructor(private vararg val providers: AnalyticsProvider): AnalyticsProvider{
   override fun log(eventName: String, properties: Map<String, Any>?) {
      // Every provider gets the same properties map instance, one after another.
      for (provider in providers)
         provider.log(eventName, properties)
   }

   override fun setUserProperties(properties: Map<String, Any>?) {
      for (provider in providers)
         provider.setUserProperties(properties)
   }

   override fun setUserId(userId: String?) {
      for (provider in providers)
         provider.setUserId(userId)
   }
}
