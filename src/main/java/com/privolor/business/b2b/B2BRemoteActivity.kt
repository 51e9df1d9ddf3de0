/*
 * Hosts the remote B2B Compose screen and tracks the READ_CONTACTS permission state in the view
 * model. onCreate builds the CmCreator view model, observes its events and sets the content. If
 * the permission is already granted it tells the view model and stops there; otherwise it logs
 * whether a rationale could be shown and starts ContactsPermissionJob in the view model's scope.
 * Answers come back through onRequestPermissionsResult (request code 1) or onActivityResult
 * (request code 2, returning from system settings). Both paths push the outcome to the view model,
 * resume any pending permissionCallback and then clear it.
 */
package com.privolor.business.b2b

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import apputil.Apps

import b2bui.B2BRemoteScreen
import b2bui.B2BRemoteViewModelFactory
import b2bui.CmCreator
import b2bui.ContactsRepository
import b2bui.RemoteEventObserver

import com.google.android.gms.internal.measurement.g4_2

import common.AppScreen
import common.BaseActivity
import common.Contexts

import compat.Permissions

import contactsflow.ContactsPermissionJob

import results.PendingResult

import tasks.Tasks

@AppScreen
class B2BRemoteActivity : BaseActivity() {
    lateinit var viewModel: CmCreator
    /**
     * The callback is resumed with the permission outcome and then set to null, so a waiting
     * caller is resumed at most once.
     */
    var permissionCallback: PendingResult<Boolean>? = null

    val activityObserver =
        RemoteEventObserver(this)

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )

        // Returning from the system settings screen
        if (requestCode ==
            2
        ) {
            // The grant state is read fresh from the system, because this path ignores the result
            // code and intent data.
            val hasPermission = Permissions.check(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
            Contexts.app(this)
                .analytics().track(
                    if (hasPermission) {
                        "contacts permission granted from system settings"
                    } else {
                        "contacts permission not granted from system settings"
                    },
                    null
                )

            viewModel.setContactsPermission(hasPermission)
            permissionCallback?.resumeWith(Result.success(hasPermission))
            permissionCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)

        super.onCreate(savedInstanceState)
        // Without an account session, onCreate returns before the view model or content exist.
        val beneficiary = accountSession() ?: return

        val application = Apps.merchantApp(this)
        val analytics = application.analytics()
        val contactsRepository = ContactsRepository(application.contactsSource)

        viewModel = ViewModelProvider(this, B2BRemoteViewModelFactory(
            this,
            beneficiary,
            analytics,
            contactsRepository
        ))[CmCreator::class].also {
            it.events.observe(
                this,
                activityObserver
            )
        }

        Contexts.setScreenContent(this) {
            B2BRemoteScreen(this, analytics)
        }
        // When already granted, the early return means ContactsPermissionJob is never started.
        if (Permissions.check(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Contexts.app(this)
                .analytics().track(
                    "has contacts permission",
                    null
                )
            viewModel.setContactsPermission(true)
            return
        } else if (Permissions.check(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
            && !Permissions.shouldShowRationale(this, Manifest.permission.READ_CONTACTS)
        ) {
            // shouldShowRationale is false both before the first request and after a permanent
            // denial, so this branch logs "denied forever" in both cases.
            Contexts.app(this)
                .analytics().track(
                    "has denied contact permissions forever",
                    null
                )
        } else {
            Contexts.app(this)
                .analytics().track(
                    "doesn't have contacts permission",
                    null
                )
        }
        // Both non-granted branches reach this point, and because the job runs in viewModelScope
        // it is cancelled when the view model is cleared.
        Tasks.start(
            1,
            null,
            ContactsPermissionJob(this, null, 21),
            viewModel.viewModelScope
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )

        if (requestCode
            == 1
        ) {
            // Only index 0 is checked, since one permission is requested. An empty array, as when
            // the request is cancelled, counts as not granted.
            val hasPermission = grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
            viewModel.setContactsPermission(hasPermission)
            permissionCallback?.resumeWith(Result.success(hasPermission))
            permissionCallback = null
            // getOrNull returns null for an empty array, so that case falls to the else branch;
            // for example, grantResults [] gives hasPermission false and logs "contacts permission
            // flow cancelled in-app".
            when (grantResults.getOrNull(0)) {
                PackageManager.PERMISSION_GRANTED -> Contexts.app(this)
                    .analytics().track(
                        "contacts permission granted in-app",
                        null
                    )
                PackageManager.PERMISSION_DENIED -> Contexts.app(this)
                    .analytics().track(
                        "contacts permission denied in-app",
                        null
                    )
                else -> Contexts.app(this)
                    .analytics().track(
                        "contacts permission flow cancelled in-app",
                        null
                    )
            }
        }
    }
}
