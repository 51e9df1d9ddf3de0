package com.privolor.business

import com.tellenix.backend.BackendUnexpectedData
import com.tellenix.backend.BackendUserError
import com.tellenix.backend.MerchantVerifySMSMutation
import com.tellenix.backend.NeedsName
import com.tellenix.backend.NeedsNameAndNewPin
import com.tellenix.backend.NeedsPinUpgradeWithQr
import com.tellenix.backend.expect
import com.tellenix.shared.VerifyAuthCodeViewModel
import com.tellenix.util.ParcelableSingleton

/**
 * The Boolean argument is ignored. A missing name, PIN or PIN upgrade leads to the step that gives
 * it; a user without merchant data ends as UserNotMerchantYet rather than an error.
 */
class PersistentVerifySMSMutator: ParcelableSingleton<suspend (VerifyAuthCodeViewModel, String, String, Boolean) -> SignupVerificationResult>(
    { model, nationalPhone, authCode, _ ->
        try {
            val res = model.repo.mutate(MerchantVerifySMSMutation(nationalPhone, authCode))
            // Fails with BackendUnexpectedData when the user has no merchant account
            res.data.verifySMS.expect().session.fragments.merchantHomeFragment.user.merchantUser.expect()
            MerchantSignupSuccess(
                res.data.verifySMS.expect().session.sId,
                res.data.verifySMS.expect().session.opaqueId,
                res.getHandle(res.data.verifySMS.expect().session.fragments.merchantHomeFragment),
            )
        } catch (e: BackendUserError) {
            // Only these three user errors mean signup is still needed. Any other error is
            // rethrown.
            when (e) {
                is NeedsName -> SignupNeedsName(authCode)
                is NeedsNameAndNewPin -> SignupNeedsNameAndNewPin(authCode)
                is NeedsPinUpgradeWithQr -> SignupNeedsPinUpgradeWithQr(authCode)
                else -> throw e
            }
        } catch (e: BackendUnexpectedData) {
            UserNotMerchantYet
        }
    })
