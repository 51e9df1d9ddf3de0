/*
 * Collects device, app, network and storage details into a ClientInfo for the backend, and sends
 * it with reportClientInfo. Each field is read through optionalInfo, so a read that throws becomes
 * an absent field instead of failing the whole report. gatherClientInfo also checks Google Play
 * services and logs the result to the given logger.
 */
package com.tellenix.util

import android.content.Context
import android.os.Build
import android.os.StatFs
import android.util.Log

import androidx.core.content.pm.PackageInfoCompat
import androidx.core.os.LocaleListCompat

import com.apollographql.apollo.api.Input
import com.datadog.android.log.Logger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.tellenix.backend.ReportInfoMutation
import com.tellenix.backend.Repository
import com.tellenix.backend.type.ClientInfo
import com.privolor.monitoring.Monitor
import com.privolor.scopes.WaveScope

import io.sentry.SentryLevel

/**
 * Default logger for gatherClientInfo with Datadog, logcat and network info turned off, so the
 * Play services log goes nowhere unless the caller passes a logger.
 */
private val noOpLogger = Logger.Builder().apply {
    setDatadogLogsEnabled(false)
    setLogcatLogsEnabled(false)
    setNetworkInfoEnabled(false)
}.build()

/**
 * Catches any Throwable, not only Exception, logs it as a warning and returns Input.absent().
 */
private fun <T> optionalInfo(provider: () -> T): Input<T> = try {
    Input.optional(provider())
} catch (t: Throwable) {
    Log.w("ClientInfo", "Error collecting client info: $t")
    Input.absent()
}

fun gatherClientInfo(context: Context, ddLogger: com.datadog.android.log.Logger = noOpLogger): ClientInfo {
    val telephonyManager = NetworkStatusUtil.getTelephonyManager(context)

    val localeString = LocaleListCompat.getAdjustedDefault().toLanguageTags()
    val freeAndTotalSpace = freeAndTotalSpace(context)
    // A missing disk reading only sends an info message; freeSpace and totalSpace are then built
    // from a null pair.
    if (freeAndTotalSpace == null) {
        Monitor.captureMessage(
            "Unable to report free/total disk space due to external storage not being accessible",
            SentryLevel.INFO,
        )
    }
    val packageName = context.packageName
    // This lookup is not wrapped in optionalInfo, so an exception here leaves gatherClientInfo.
    val packageInfo = context.packageManager.getPackageInfo(packageName, 0)

    // The returned Input is not used; the wrapper only keeps errors from the Play services check
    // inside this block.
    optionalInfo {
        with(GoogleApiAvailability.getInstance()) {
            val availabilityResult = isGooglePlayServicesAvailable(context)
            val extras = mutableMapOf<String, Any>("play_services_availability" to getErrorString(availabilityResult))
            // On success the installed Play services version code is logged; otherwise the log
            // says whether the user can resolve the error.
            if (availabilityResult == ConnectionResult.SUCCESS) {
                extras["play_services_version"] = PackageInfoCompat.getLongVersionCode(
                    context.packageManager.getPackageInfo("com.google.android.gms", 0),
                )
            } else {
                extras["play_services_error_is_user_resolvable"] = isUserResolvableError(availabilityResult)
            }
            ddLogger.i("play service version info", attributes = extras)
        }
    }

    return ClientInfo(
        appVersion = optionalInfo { packageInfo.versionName },
        buildNumber = optionalInfo { packageInfo.versionCode },
        packageName = optionalInfo { packageName },
        androidVersion = optionalInfo { Build.VERSION.RELEASE },
        androidVersionInt = optionalInfo { Build.VERSION.SDK_INT },
        locales = Input.absent(),
        localeString = optionalInfo { localeString },
        manufacturer = optionalInfo { Build.MANUFACTURER },
        model = optionalInfo { Build.MODEL },
        networkType = optionalInfo { NetworkStatusUtil.getConnectionType(context) },
        networkSubType = optionalInfo { NetworkStatusUtil.getMobileNetworkType(context) },
        simOperator = optionalInfo { telephonyManager.networkOperator },
        simOperatorName = optionalInfo { telephonyManager.networkOperatorName },
        allocatedMemory = optionalInfo { Runtime.getRuntime().totalMemory().toDouble() },
        maxMemory = optionalInfo { Runtime.getRuntime().maxMemory().toDouble() },
        freeSpace = optionalInfo { freeAndTotalSpace?.first },
        totalSpace = optionalInfo { freeAndTotalSpace?.second },
    )
}

fun reportClientInfo(clientInfo: ClientInfo, repo: Repository) {
    // Runs on WaveScope, so the caller returns at once; a failed mutation is logged once and not
    // retried.
    WaveScope.launch {
        val mutation = ReportInfoMutation(clientInfo)
        runCatching {
            repo.mutate(mutation)
        }.onFailure {
            Log.e("ClientInfo", "Unable to save clientInfo to server", it)
        }
    }
}

/**
 * Returns free and total bytes for the volume holding the app's external files dir, or null when
 * that dir is not available.
 */
fun freeAndTotalSpace(context: Context): Pair<Double, Double>? =
    context.getExternalFilesDir(null)?.let {
        val stat = StatFs(it.absolutePath)
        // Converting to Double makes the products Double; for example, 1000 available blocks times
        // 4096 bytes gives 4096000.0 free bytes.
        val freeSpace = stat.availableBlocksLong * stat.blockSizeLong.toDouble()
        val total = stat.blockCountLong * stat.blockSizeLong.toDouble()
        freeSpace to total
    }
