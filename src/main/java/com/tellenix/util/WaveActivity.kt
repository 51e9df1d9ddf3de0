package com.tellenix.util

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData

import com.tellenix.lib.BR
import com.tellenix.lib.R
import com.privolor.components.trySetUserSpecificLocale

open class WaveActivity : AppCompatActivity() {

    /**
     * Subclasses set this to enable lock-screen checks and fingerprint fraud prevention in
     * onResume.
     */
    protected var useLockScreen = false
    private val source: String = ""
    private val oldSource: String = ""
        get() = field
    private var optionsMenu: Menu? = null

    val app: WaveApp get() = WaveApp.get(this)
    val tracker: MixpanelTracker get() = app.tracker
    private val softKeyboardResizer = SoftKeyboardResizer()

    /**
     * Evaluated once, on first access in onResume, so subclasses must set useLockScreen before
     * that; later changes are ignored.
     */
    private val useFingerprintFraudPrevention: Boolean by lazy {
        useLockScreen && WaveApp.get(this).appType == 0
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        optionsMenu = menu
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        softKeyboardResizer.listen()
        disableAutofill()
        trySetUserSpecificLocale()
    }

    /** Disables autofill for the whole window on API 27 and above. */
    fun disableAutofill() {
        val hasAutofillSdk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
        if (!hasAutofillSdk) return

        window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }

    override fun onDestroy() {
        super.onDestroy()

        optionsMenu = null
    }

    /**
     * Shows a dialog and suspends until the user picks a button or dismisses it.
     *
     * @param layoutId optional data-binding layout used as the dialog's content view.
     * @param viewModel bound to the layout's `viewmodel` variable when [layoutId] is non null.
     * @param model bound to the layout's `model` variable when [layoutId] is non null.
     *
     * @return the button that was selected, as reported by [showAndAwait].
     */
    suspend fun presentSyncDialog(
        title: String?,
        message: String?,
        positiveText: CharSequence?,
        negativeText: CharSequence?,
        neutralText: CharSequence?,
        layoutId: Int?,
        viewModel: Any?,
        model: Any?,
    ): Int? {
        // showAndAwait yields a pair; only its second element, the chosen button, is returned.
        return AlertDialog.Builder(this).setTitle(title).setMessage(message).run {
            // Both branches yield the builder, since setView returns it.
            if (layoutId == null) this else {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(context), layoutId, null, false
                )
                binding.setVariable(BR.viewmodel, viewModel)
                binding.setVariable(BR.model, model)
                // Lets LiveData referenced from the layout update while the activity is alive.
                binding.lifecycleOwner = this@WaveActivity
                setView(binding.root)
            }
        }.showAndAwait(positiveText, negativeText, neutralText).let { it.second }
    }

    /**
     * Displays a dialog with a text input field and a validation function to determine if
     * the input is valid and allow user to proceed.
     *
     * @param title The dialog title.
     * @param message The dialog message.
     * @param inputHint The hint/placeholder for the input field.
     * @param initialText Initial text of the input field.
     * @param positiveText Text for the positive button.
     * @param negativeText Text for the negative button.
     * @param neutralText Text for the neutral button.
     * @param inputType Input type of the input field.
     * @param validationFn Function to validate input text and enable the dialog's positive button.
     */
    suspend fun presentSyncInputDialog(
        title: String?,
        message: String?,
        inputHint: String?,
        initialText: String?,
        positiveText: String?,
        negativeText: String?,
        neutralText: String?,
        inputType: Int,
        validationFn: (String) -> Boolean
    ): Pair<Int?, String> {
        val builder = AlertDialog.Builder(this).setTitle(title).setMessage(message)
        // Inflating with the builder's context gives the input the dialog's theme.
        val view = LayoutInflater.from(builder.context).inflate(R.layout.dialog_generic_input, null)
        val input = view.findViewById<EditText>(R.id.input)
        input.setText(initialText)
        input.setHint(inputHint)
        input.inputType = inputType
        // Stays null until the dialog is shown, so text changes before then do not toggle the
        // button.
        var alertDialog: AlertDialog? = null
        input.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                    ?.setEnabled(validationFn(s?.toString() ?: ""))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        builder.setView(view)
        val result =
            builder.showAndAwait(positiveText, negativeText, neutralText) {
                // Sets the initial enabled state, because the watcher only reacts to later edits.
                getButton(AlertDialog.BUTTON_POSITIVE)
                    .setEnabled(validationFn(initialText ?: ""))
                alertDialog = this
                // Force IME to stay visible when the dialog opens
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                input.requestFocus()
            }
        // Read after the dialog closes, so it holds the final text whichever button was chosen.
        val inputText = input.text.toString()
        return Pair(result.second, inputText)
    }

    fun dial(number: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        try {
            startActivity(dialIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.error_no_dialer_installed, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Shows a fullscreen progress dialog while [loading] is true and dismisses it otherwise.
     */
    fun bindFullscreenLoadingIndicator(loading: LiveData<Boolean>) {
        val dialog = ProgressDialog.show(
            ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog),
            null,
            null
        )
        dialog.setContentView(R.layout.progress_dialog)
        // Created then hidden immediately, so it only appears once loading reports true.
        dialog.dismiss()
        loading.observe(this) {
            // A null value counts as not loading.
            if (it == true) dialog.show() else dialog.dismiss()
        }
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button finishes this activity instead of navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // The fingerprint check runs before locking, so a newly enrolled fingerprint logs the user
        // out rather than unlocking.
        if (useFingerprintFraudPrevention && FingerprintFraudPrevention.newFingerprintWasAdded(this)) {
            app.logOut(reason = "new_fingerprint_added")
        }

        if (useLockScreen) LockManager.lockIfAppropriate(this)
    }

    /**
     * While the system UI is in fullscreen mode, pads the bottom of the content view by the gap
     * between the visible display frame and the screen height, so content stays above the
     * soft keyboard.
     */
    private inner class SoftKeyboardResizer :
        ViewTreeObserver.OnGlobalLayoutListener, View.OnSystemUiVisibilityChangeListener {
        /** Last system UI visibility flags reported by the decor view. */
        private var systemUiVisibility = 0

        /** Registers the layout and system UI visibility listeners */
        fun listen() {
            val decorView = window.decorView
            decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
            decorView.setOnSystemUiVisibilityChangeListener(this)
        }

        override fun onGlobalLayout() {
            recalculatePadding()
        }

        /** Recalculates the bottom padding of the content view */
        fun recalculatePadding() {
            // Infix "and" binds tighter than "!=", so this tests the masked flag.
            val fullscreen = systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0
            val decorView = window.decorView
            val contentView = findViewById<View>(android.R.id.content)
            // Without a FrameLayout content view no padding is applied.
            val finalView = contentView as? FrameLayout ?: return
            val keyboardHeight =
                if (!fullscreen) 0 else with(Rect()) { // Only counts while fullscreen
                    decorView.getWindowVisibleDisplayFrame(this)
                    // E.g. screen height 2000 px and visible frame bottom 1200 px give 800 px of
                    // padding.
                    resources.displayMetrics.heightPixels - bottom
                }
            if (keyboardHeight > 0) {
                // setPadding requests a new layout, which calls onGlobalLayout again; skipping
                // equal values stops repeated relayouts.
                if (finalView.paddingBottom != keyboardHeight) {
                    // Left, top and right padding are always reset to zero here.
                    finalView.setPadding(0, 0, 0, keyboardHeight)
                }
            } else if (finalView.paddingBottom != 0) {
                finalView.setPadding(0, 0, 0, 0)
            }
        }

        override fun onSystemUiVisibilityChange(visibility: Int) {
            // Stored before recalculating because recalculatePadding reads these flags.
            systemUiVisibility = visibility
            recalculatePadding()
        }
    }

    companion object
}
