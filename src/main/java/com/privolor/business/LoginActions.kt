/*
 * Extends Actions with Parcelable results by one suspending call that sets the app's country.
 */
package com.privolor.business

import android.os.Parcelable
import com.tellenix.actions.Actions

interface LoginActions : Actions<Parcelable> {
    suspend fun setWaveAppCountry(country: String)
}
