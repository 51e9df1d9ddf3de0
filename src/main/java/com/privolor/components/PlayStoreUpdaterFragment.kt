package com.privolor.components

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * A fragment without a view that asks the Play Store whether a newer version of the app is out and,
 * when one is, starts the store's update screen over the activity it is attached to.
 */
class PlayStoreUpdaterFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets this fragment back from the FragmentManager; the store was
        // asked already.
        if (savedInstanceState != null) return

        val appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            val activity = activity ?: return@addOnSuccessListener
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, UPDATE_REQUEST_CODE)
            }
        }
    }

    companion object {
        private const val UPDATE_REQUEST_CODE = 4711
    }
}
