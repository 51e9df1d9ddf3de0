/*
 * Hosts the QR code request screen. It builds a RequestQrViewModel from the current session,
 * passes its events to a RequestQrObserver bound to this activity, and renders RequestQrContent
 * with the activity and the view model.
 */
package com.privolor.business.merchantQr.request

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.internal.measurement.g4_2
import g5.DialogHelper
import mk.Session
import oo.BaseActivity
import oo.setContentWithFlow
import ql.RequestQrObserver
import ql.RequestQrViewModel
import ql.RequestQrViewModelFactory
import sn.BackHandler

class RequestQrCodeActivity : BaseActivity(), BackHandler {
    /**
     * This is assigned only in onCreate after the session check, so when there is no session it
     * stays uninitialized and throws on access.
     */
    lateinit var dialogHelper: DialogHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        g4_2.p(this)
        super.onCreate(savedInstanceState)
        val session: Session = session ?: return
        dialogHelper = DialogHelper(this)

        val viewModel =
            ViewModelProvider(
                this,
                RequestQrViewModelFactory(session, this),
            )[RequestQrViewModel::class]

        viewModel.events.observe(this, RequestQrObserver(this))
        setContentWithFlow(this) {
            RequestQrContent(this, viewModel)
        }
    }

    override val handleBackPressed: Boolean
        get() = true
}
