/*
 * Push-message service that ties the shared push handling to this merchant app's application
 * object.
 */
package com.privolor.business

import android.content.Context
import com.privolor.components.PushCapableApp
import com.privolor.components.WaveFCMService

class BusinessFCMService : WaveFCMService() {
   override fun getApp(context: Context): PushCapableApp {
      return MerchantApp.get(context)
   }
}
