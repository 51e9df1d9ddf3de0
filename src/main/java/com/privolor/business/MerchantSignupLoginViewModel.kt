/*
 * Drives the merchant login-or-signup screen: it holds the entered mobile number and country in
 * LiveData, derives whether Next is enabled, and runs the signup flow when Next is pressed. onNext
 * sends a signup mutation and recovers through a PIN screen or a QR scan when the backend raises
 * the matching errors. It then verifies the SMS code and branches on the result to screens that
 * collect a PIN or a name. With a merchant session in hand, it either returns that session at
 * once, or shows the terms dialog and then records acceptance or creates the merchant account with
 * a registration photo.
 */
package com.privolor.business

import android.content.DialogInterface
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.watch
import com.apollographql.apollo.api.Input
import com.tellenix.actions.ActionRunner
import com.tellenix.backend.AgreeToMerchantContractMutation
import com.tellenix.backend.BackendError
import com.tellenix.backend.BadQr
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.NeedsPinOrOtp
import com.tellenix.backend.NeedsPinUpgradeWithQr
import com.tellenix.backend.OtpIsAvailable
import com.tellenix.backend.Repository
import com.tellenix.backend.SignupMerchantMutation
import com.tellenix.backend.SignupMutation
import com.tellenix.backend.expect
import com.tellenix.backend.launchFlow
import com.tellenix.backend.or
import com.tellenix.backend.fragment.MerchantHomeFragment
import com.tellenix.backend.fragment.SmsTokenFragment
import com.tellenix.backend.type.IdPhotoType
import com.tellenix.backend.type.UserInterface
import com.tellenix.shared.QRScanActivity
import com.tellenix.shared.QRScanResult
import com.tellenix.shared.VerifyAuthCodeParams
import com.tellenix.shared.callVerifyAuthCode
import com.tellenix.shared.takePhoto
import com.tellenix.shared.uploadTakenPhoto
import com.tellenix.util.ActivityCancelled
import com.tellenix.util.Country
import com.tellenix.util.UNIT
import com.tellenix.util.UserRepository
import com.tellenix.util.WaveApp
import com.tellenix.util.fromIso2
import com.tellenix.util.isValidMobile
import com.tellenix.util.makeWordsBold
import com.tellenix.util.times
import com.tellenix.util.withLoading
import com.privolor.scopes.WaveScope

/**
 * Takes the repository that every mutation and fragment lookup in the flow goes through.
 */
class MerchantSignupLoginViewModel(
    val repo: Repository,
    val defaultCountry: Country,
) : ViewModel() {

    /**
     * Every flow here is started with launchFlow on this runner, and each UI step is routed
     * through actions.whenVisible().
     */
    val actions =  ActionRunner(noopLoginActions())

    val loading = MutableLiveData<Boolean>()
    private val _mobile = MutableLiveData<String?>()
    /**
     * onNext reads the current mobile through wMobile rather than reading the private LiveData
     * directly.
     */
    val wMobile by _mobile.watch()
    private val appName = WaveApp.trans(R.string.welcome_app_name)
    val welcomeMessage = WaveApp.trans(R.string.welcome, appName).makeWordsBold(appName)

    private val _country = MutableLiveData<Country?>()
    val wCountry by _country.watch()

    /**
     * Recomputed whenever either the mobile or the country changes. It is true only when a country
     * is set and accepts the mobile; with no country the null comparison gives false.
     */
    val isNextEnabled = (_mobile * _country).map { (mb, _) ->
        wCountry?.isValidMobile(mb!!) == true
    }

    fun editMobile(e164: String) {
        _mobile.value = e164
    }

    /**
     * A null or unrecognised ISO code leaves the current country unchanged and skips the backend
     * call.
     */
    fun editCountry(iso2: String?) {
        iso2 ?: return
        val country = Country.fromIso2(iso2) ?: return
        _country.value = country
        // The backend country update runs in the background and swallows BackendError, so a failed
        // update still keeps the local selection.
        actions.launchFlow {
            try {
                actions.whenVisible().setWaveAppCountry(iso2)
            } catch (e: BackendError) { }
        }
    }

    fun onNext() = actions.launchFlow {
        // If either the country or the mobile is unset, the flow ends without any message.
        val country = wCountry ?: return@launchFlow
        val mobile = wMobile ?: return@launchFlow

        // lowLevel supplies the device info sent with the signup mutation.
        val (owner, lowLevel) = actions.ownerActions ?: throw AssertionError("'run' called when no owner")
        owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        val query = SignupMutation(
            mobile = mobile,
            device = lowLevel.deviceInfo,
            ui = UserInterface.SMARTPHONE_APP,
        )

        // Each catch branch that lets the flow continue must assign this. The BadQr path returns
        // instead.
        var fromPinBox: FragmentHandle<SmsTokenFragment>
        // Stays null unless the QR branch runs; it is later passed to the create-PIN screen.
        var qrText: String? = null

        try {
            // Begin the signup process; the backend may first ask for a PIN or a QR code
            fromPinBox = withLoading(loading) {
                // Setting the country and running the mutation share one withLoading block, so the
                // loading indicator covers both.
                actions.whenVisible().setWaveAppCountry(country.iso2)
                val result = repo.mutate(query)
                result.getHandle(result.data.signup.or(err).token.fragments.smsTokenFragment)
            }
        }
        catch (otp: NeedsPinOrOtp) {
            // showRecoverPinDialog is set only when the backend reports OtpIsAvailable.
            val result = actions.whenVisible().callReified(
                MerchantVerifyPinActivity::class.java, VerifyPinParams(
                    mobile, WaveApp.trans(R.string.enter_your_wave_pin),
                    showRecoverPinDialog = otp is  OtpIsAvailable,
                ), VerifyPinResult::class.java
            )
            // fall through to calling VerifyAuthCode
            fromPinBox = when (result) {
                is VerifyPinSuccess -> result.tokenHandle
            }
        }
        catch (qr: NeedsPinUpgradeWithQr) {
            // Scans a QR code and retries the same signup mutation with the scanned text added as
            // an optional input.
            val qrResult = actions.whenVisible().callReified(QRScanActivity::class.java, UNIT.it, QRScanResult::class.java)
            qrText = qrResult.qrText
            try {
                val result = repo.mutate(query.copy(qrText = Input.optional(qrText)))
                fromPinBox = result.getHandle(result.data.signup.or(err).token.fragments.smsTokenFragment)
            }
            catch (badQr: BadQr) {
                val buttonHit = actions.whenVisible().showDialog(
                    title = WaveApp.trans(R.string.error),
                    message = badQr.message, positiveButton = WaveApp.trans(R.string.call),
                    negativeButton = WaveApp.trans(R.string.cancel)
                )
                // Only the positive button dials the country's support number; either way the flow
                // ends.
                if (buttonHit == DialogInterface.BUTTON_POSITIVE) {
                    actions.whenVisible().dial(country.supportNumber)
                }
                return@launchFlow
            }
        }

        // Reached VerifyAuthCode
        val result = with(actions.whenVisible()) {
            // Verifies the SMS code against the token handle obtained from whichever path above
            // succeeded.
            callVerifyAuthCode(VerifyAuthCodeParams(
                fromPinBox, null, UserRepository(), PersistentVerifySMSMutator(),
                mobile,
            ))
        }

        // Maps each verification outcome to a MerchantSignupSuccess. UserNotMerchantYet aborts by
        // throwing, and every other outcome except a direct success opens a screen that returns
        // one. The two name cases differ only in missingAuthFields.
        val signupSuccess: MerchantSignupSuccess = when (result) {
            is UserNotMerchantYet -> throw signupNotEnabledError
            is MerchantSignupSuccess -> result
            is SignupNeedsPinUpgradeWithQr -> {
                actions.whenVisible().callReified(
                    MerchantCreatePinActivity::class.java, MerchantCreatePinParams(
                        tokenHandle = fromPinBox,
                        smsCode = result.smsCode,
                        qrText = qrText,
                    ), MerchantSignupSuccess::class.java
                )
            }
            is SignupNeedsName ->
                actions.whenVisible().callReified(MerchantEnterNameActivity::class.java, MerchantEnterNameParams(
                    tokenHandle = fromPinBox,
                    smsCode = result.smsCode,
                    country = country,
                    missingAuthFields = MissingAuthFields.NAME,
                ), MerchantSignupSuccess::class.java)
            is SignupNeedsNameAndNewPin ->
                actions.whenVisible().callReified(MerchantEnterNameActivity::class.java, MerchantEnterNameParams(
                    tokenHandle = fromPinBox,
                    smsCode = result.smsCode,
                    country = country,
                    missingAuthFields = MissingAuthFields.NAME_AND_PIN,
                ), MerchantSignupSuccess::class.java)
        }

        // Loads the merchant home fragment behind the returned handle to decide whether terms or
        // merchant creation are still needed.
        val homeFragment = repo.getFragmentImpl(signupSuccess.merchantHomeHandle, MerchantHomeFragment::class.java).fragment
        val merchantUser = homeFragment.user.merchantUser
        val merchantInfo = merchantUser?.merchant

        // For example, an existing merchant who has already accepted the contract gets the result
        // returned here. A merchant who still needs to accept, or a user with no merchant at all,
        // is shown the terms.
        if (merchantInfo != null && !merchantInfo.needsToAcceptContract) {
            actions.whenVisible().returnResult(signupSuccess)
            return@launchFlow
        }

        val contractResult = actions.whenVisible().showDialog(
            title = WaveApp.trans(R.string.terms_title),
            positiveButton = WaveApp.trans(R.string.terms_accept),
            layoutId = R.layout.merchant_dialog_terms,
            dialogLayout = MerchantDialogTerms(R.drawable.logo_uba, R.raw.merchant_terms),
        )
        // Any outcome other than the accept button cancels the flow with ActivityCancelled.
        if (contractResult != DialogInterface.BUTTON_POSITIVE) throw ActivityCancelled()

        if (merchantInfo != null) {
            // For an existing merchant, the acceptance mutation runs in WaveScope rather than in
            // this flow, so the result is returned without waiting for it. A failure is only
            // logged.
            WaveScope.launch {
                try {
                    repo.mutate(AgreeToMerchantContractMutation(MERCHANT_CONTRACT_VERSION))
                } catch (e: BackendError) {
                    Log.e("Backend", "Error agreeing to merchant terms", e)
                }
            }

            actions.whenVisible().returnResult(signupSuccess)
        } else {
            // For a user without a merchant, the registration photo is taken before the merchant
            // is created.
            val photo = actions.takePhoto(
                WaveApp.trans(R.string.take_rccm_photo), requirePhoto = true, saveToGallery = true,
            )

            withLoading(loading) {
                repo.mutate(SignupMerchantMutation(MERCHANT_CONTRACT_VERSION))
            }.let {
                // The new merchant's wallet id is the target of the photo upload, and or(err)
                // fails the flow if the response lacks the merchant.
                val merchant = it.data.signupMerchant.or(err).session.fragments.merchantHomeFragment.user.merchantUser.or(err).merchant
                // Upload the photo
                if (photo != null) {
                    repo.uploadTakenPhoto(photo, merchant.wallet.expect().id, IdPhotoType.BIZ_REGISTRATION)
                }

                val homeFragmentHandle = it.getHandle(it.data.signupMerchant.expect().session.fragments
                    .merchantHomeFragment)
                // Keeps the session ids from verification but replaces the home handle with the
                // one from the new merchant session, so the caller sees the merchant account.
                actions.whenVisible().returnResult(MerchantSignupSuccess(
                    sId = signupSuccess.sId,
                    sessionOpaqueId = signupSuccess.sessionOpaqueId,
                    merchantHomeHandle = homeFragmentHandle,
                ))
            }
        }
    }
}
