package com.tellenix.util

import android.content.Intent
import android.net.Uri
import android.os.Parcelable

/**
 * An app whose screens can be opened from a URI such as "<appUriScheme>://<appUriHost>/business_home"
 * (the action URI of a notification).
 */
interface UriCapableApp {
    val appUriScheme: String
    val appUriHost: String

    /** The params of the screen [activityName], rebuilt from [uri]. */
    fun getActivityParamsFromUri(activityName: String, uri: Uri): Parcelable

    /** An Intent for a URI that no screen of this app takes, or null. */
    fun getIntentFromUri(uri: Uri): Intent?
}
