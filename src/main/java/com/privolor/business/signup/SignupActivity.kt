/*
 * Runs the merchant signup flow. It requires SignupParams in the intent extras, records the mobile
 * number and an entry event through the analytics tracker, and builds a SignupViewModel whose
 * events go to a SignupObserver and whose progress drives the progress indicator.
 */
package com.privolor.business.signup

import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.internal.measurement.g4_2
import g5.DialogHelper
import oo.BaseActivity
import oo.ProgressMode
import oo.observeProgress
import oo.registerForResult
import oo.setContentWithFlow
import rl.SignupProvider
import tl.SignupCallback
import tl.SignupObserver
import tl.SignupScreen
import tl.SignupViewModel
import tl.SignupViewModelFactory

class SignupActivity : BaseActivity() {
    /**
     * Registered when the activity is constructed, before onCreate, with a SignupCallback bound to
     * this activity.
     */
    val resultLauncher = registerForResult(SignupCallback(this))

    lateinit var dialogHelper: DialogHelper

    lateinit var viewModel: SignupViewModel

    val analyticsTracker by lazyUnlessStrict { SignupProvider(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)

        dialogHelper = DialogHelper(this)

        // A missing extra throws with the activity's class name, and an extra of another type
        // fails the cast.
        val params =
            (
                intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras")
                    ?: throw Exception(SignupActivity::class.java.name + " invoked with no params")
            ) as SignupParams

        analyticsTracker.apply {
            setProperty("mobile", params.mobile)
            logEvent("merchant signup: enter flow", null)
        }
        val viewModel =
            ViewModelProvider(
                this,
                SignupViewModelFactory(this, params),
            )[SignupViewModel::class]

        viewModel.events.observe(this, SignupObserver(this))
        // This is stored before setContentWithFlow because SignupScreen receives the activity and
        // reaches the view model through it.
        this.viewModel = viewModel

        observeProgress(viewModel.progress, this, ProgressMode.DEFAULT)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setContentWithFlow(this) {
            SignupScreen(this)
        }
    }
}
