/*
 * Actions for the login flow: launching PIN verification and setting the app country by code.
 */
package com.tellenix.shared

import android.os.Parcelable
import com.tellenix.actions.Actions

interface LoginActions : Actions<Parcelable> {

  suspend fun launchVerifyPin()

  suspend fun setWaveAppCountry(countryCode: String)
}
