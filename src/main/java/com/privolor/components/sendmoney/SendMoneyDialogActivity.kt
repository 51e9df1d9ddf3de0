/*
 * Runs the send-money amount entry screen. onCreate builds two view models from the session's API
 * service, the country, a contact source and overdraft banner settings, then binds the
 * send_money_dialog layout and fills four Compose slots. It also wires flows for the terms text,
 * the binding state and the keyboard-driven send button shadow. runEntryAnimation is a separate
 * one-shot step gated by needsEntryAnimation. It animates the bottom content using the current
 * insets and then hands insets handling to per-view listeners.
 */
package com.privolor.components.sendmoney

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import b0.ImeInsetsListener
import cl.CombinedFlow
import cl.TermsTextAction
import cl.ViewFlowMapper
import com.google.android.gms.internal.measurement.g4_2
import com.privolor.business.R
import cs.ScreenProperties
import df.AnimationEndListener
import gj.WindowCallbackHelper
import j9.InsetPadding
import kotlin.jvm.internal.x_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import l1.ShadowStartAction
import oo.ActivityLaunchBlock
import oo.AppUtils
import oo.BaseActivity
import oo.FeatureFlag
import oo.ScreenTracked
import oo.ViewFlowCollector
import q6.DataBindingUtil
import qf.InsetsListener
import s6.BindingStateCollector
import tk.ContactSourceProvider
import tm.AgreeTermsTransform
import tm.ContactFactory
import tm.CountryRecipientFactory
import tm.EntryAnimationUpdateListener
import um.SendMoneyDialogBinding
import wn.ContactViewModel
import wn.OverdraftBannersProvider

@ScreenTracked
class SendMoneyDialogActivity : BaseActivity() {

    lateinit var viewModel: SendMoneyDialogViewModel

    lateinit var contactViewModel: ContactViewModel

    lateinit var binding: SendMoneyDialogBinding

    /**
     * One-shot gate for runEntryAnimation; the first call clears it, so later calls do nothing.
     */
    var needsEntryAnimation: Boolean = false

    override fun onCreate(bundle: Bundle?) {
        // Called before super.onCreate so the window is already edge-to-edge before any content is
        // set; the insets listeners and InsetPadding below then handle the system bars.
        enableEdgeToEdge()
        super.onCreate(bundle)
        val window: Window = window
        val decorView: View = window.decorView

        // Dark status and navigation bar icons.
        val insetsController = WindowInsetsControllerCompat(window, decorView)
        insetsController.isAppearanceLightStatusBars = true  // Set to true for dark icons
        insetsController.isAppearanceLightNavigationBars = true  // Set to true for dark icons

        // Without a session the screen stays blank, though the bar icon appearance set above has
        // already been applied.
        val session = currentSession() ?: return

        val apiService = session.api()

        val country = session.country

        val appContext = AppUtils.getApp(this).applicationContext

        val contactSource = ContactSourceProvider(appContext, country, g4_2.A(country), false)

        val overdraftBanners = OverdraftBannersProvider(
            AppUtils.getApp(this).featureFlags().get(FeatureFlag.USER_OVERDRAFT_BANNERS)
        )

        viewModel = ViewModelProvider(this,
            CountryRecipientFactory(this, apiService, country, contactSource, overdraftBanners)
        ).get(SendMoneyDialogViewModel::class)
        // Both view models report their errors to the same errorHandler.
        viewModel.errorEvents.observe(this, errorHandler)

        contactViewModel = ViewModelProvider(this, ContactFactory(apiService, overdraftBanners, this)).get(ContactViewModel::class)
        contactViewModel.errorEvents.observe(this, errorHandler)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.send_money_dialog, null, false)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // The amount field starts focused, and the view model is given its id so that
        // focus-dependent state begins with the amount input.
        binding.amountInput.requestFocus()
        viewModel.focusedViewId.value = binding.amountInput.id

        val agreeTermsTextView = findViewById<TextView>(R.id.agree_transfer_terms)
        // Combines the terms state and config through AgreeTermsTransform and writes the result
        // into the agree_transfer_terms text view while this activity collects.
        AppUtils.collectIn(
            CombinedFlow(viewModel.termsState, viewModel.termsConfig, AgreeTermsTransform, 4),
            this,
            TermsTextAction(21, this, agreeTermsTextView)
        )

        observeEvents(viewModel.events)

        binding.headerCompose.setContent { ComposeHeader() }
        binding.summaryCompose.setContent { ComposeSummary(binding) }
        binding.footerCompose.setContent { ComposeBanner(binding) }
        binding.bottomCompose.setContent { ComposeAmountInputCard() }

        AppUtils.repeatWhenStarted(this, BindingStateCollector(this, binding, null, 6))

        val mainContainer: View = findViewById(R.id.main_container)
        val sendButtonShadow: View = findViewById(R.id.send_button_shadow)

        // Keyboard visibility drives the send button shadow.
        val rootInsets = ViewCompat.getRootWindowInsets(mainContainer)
        // Seeded from the current insets; getRootWindowInsets returns null before the view is
        // attached, and then the keyboard counts as hidden.
        val imeVisible = MutableStateFlow(rootInsets != null && rootInsets.isVisible(WindowInsetsCompat.Type.ime()))
        ViewCompat.setOnApplyWindowInsetsListener(
            mainContainer.rootView,
            ImeInsetsListener(2, x_2(), imeVisible::tryEmit)
        )
        // The 300 ms debounce emits only the last keyboard state once toggles settle.
        // distinctUntilChanged then drops repeats, so the shadow view is updated only on real
        // changes.
        val shadowVisibility = ViewFlowMapper(7, imeVisible.asStateFlow().debounce(300L), mainContainer)
            .onStart(ShadowStartAction(2, 3, null))
            .distinctUntilChanged()
        lifecycleScope.launch(block = ViewFlowCollector(shadowVisibility, sendButtonShadow, null, 7))

        AppUtils.getApp(this).analytics().logEvent(
            "view amount entry screen",
            ScreenProperties.toMap(ScreenProperties.of(this))
        )

        InsetPadding.applyTo(2, binding.contentLayout)

        setSupportActionBar(binding.toolbar)

        lifecycleScope.launch(block = ActivityLaunchBlock(this, null, 14))
    }

    /**
     * If the root has no insets yet, the flag is still cleared, so the animation is skipped for
     * good rather than retried.
     */
    fun runEntryAnimation() {
        if (needsEntryAnimation) {
            needsEntryAnimation = false

            val root = binding.root
            val rootWindowInsets = ViewCompat.getRootWindowInsets(root)

            // System bar and IME insets.
            val insets = rootWindowInsets?.getInsets(527)
            if (insets != null) {
                // Read before the animation starts; the value is zero if the bottom card has not
                // been measured yet.
                val bottomContentHeight = binding.bottomCompose.measuredHeight
                val windowCallbackHelper = WindowCallbackHelper(window, window.decorView)

                // Drives progress from 0 to 1 over 300 ms, and the update listener receives each
                // fraction along with the bottom height and insets captured above.
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.duration = 300L
                animator.addUpdateListener(
                    EntryAnimationUpdateListener(bottomContentHeight, insets, this, windowCallbackHelper)
                )
                animator.addListener(AnimationEndListener(this, 5))
                animator.start()

                // These listeners are installed only after the animation has started, so the
                // per-view insets listeners take over from that point.
                ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout, InsetsListener(6))
                ViewCompat.setOnApplyWindowInsetsListener(binding.bottomCompose, InsetsListener(7))
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
