package com.privolor.business

import android.os.Bundle
import android.os.Parcelable
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.backend.LoggedOutUserSession
import com.tellenix.backend.MerchantRootQuery
import com.tellenix.backend.launchFlow
import com.tellenix.util.ActivityCancelled
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT

/**
 * The launcher. A logged-in merchant goes straight to the home screen (after a restart, the stored
 * session's home is fetched again); anyone else logs in first, and the session the login returns is
 * kept.
 */
class RootActivity : TypedWaveActivity<UNIT, UNIT>() {
    private val runner = ActionRunner<Actions<UNIT>>(actions)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        runner.setup(this, actions)
        val app = MerchantApp.get(this)
        runner.launchFlow {
            val handle = app.accountHolder.loggedInNodeHandle
                ?: try {
                    app.sessionId?.let {
                        val result = app.repository.fetch(MerchantRootQuery())
                        result.getHandle(result.data.session.fragments.merchantHomeFragment)
                    }
                } catch (e: LoggedOutUserSession) {
                    app.sessionId = null
                    null
                }
                ?: try {
                    val success = actions.callReified(
                        MerchantSignupLoginActivity::class.java, UNIT.it, Parcelable::class.java
                    ) as MerchantSignupSuccess
                    app.sessionId = success.sId
                    success.merchantHomeHandle
                } catch (e: ActivityCancelled) {
                    finish()
                    return@launchFlow
                }
            app.accountHolder.loggedInNodeHandle = handle
            actions.launch(MerchantHomeActivity::class.java, MerchantHomeParams(handle))
            finish()
        }
    }
}
