// Stand-in for the Play Store in-app update constants (no Play Store is on this device): the values
// this app reads.
package com.google.android.play.core.install.model

object UpdateAvailability {
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
}

object AppUpdateType {
    const val IMMEDIATE = 1
}
