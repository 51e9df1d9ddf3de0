/*
 * View configuration helpers for data-binding layouts: visibility toggles, HTML loading into text
 * and web views, keypad setup, image loading and tinting, and phone-input wiring. Focus tracking
 * keeps one LiveDataFocusTracker per view in a weak map, so a rebind swaps out the old listener.
 * Remote images are fetched in a coroutine on the main dispatcher and set on the view once loaded.
 */
package com.tellenix.util

import android.text.Html
import android.view.View
import android.view.animation.Animation
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tellenix.components.KeypadView
import com.tellenix.remit.util.CountryPhoneInputView
import com.privolor.scopes.WaveScope
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers

/*
  DATA BINDER METHODS
  Helpers used by data-binding layouts to configure views.
*/

private val FOCUS_TRACKERS = WeakHashMap<View, LiveDataFocusTracker>()
private val BOTTOM_SHEET_LISTENERS = WeakHashMap<View, BottomSheetBehavior.BottomSheetCallback>()

fun View.setVisibleOrGone(value: Boolean) {
    // GONE frees the view's layout space, whereas setVisible below uses INVISIBLE, which keeps
    // that space reserved.
    visibility = if (value) View.VISIBLE else View.GONE
}

fun View.setVisible(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.INVISIBLE
}

fun CountryPhoneInputView.setDefaultCountryIso2(value: String) {
    // An unknown code sets country to null.
    country = Country.fromIso2(value)
}

fun CountryPhoneInputView.setOnCountryChanged(listener: CountryPhoneInputView.CountryChangedListener?) {
    countryChangedListener = listener
}

fun CountryPhoneInputView.setOnMobileChanged(listener: CountryPhoneInputView.MobileChangedListener?) {
    mobileChangedListener = listener
}

fun View.setFocusTracker(value: MutableLiveData<Int>?) {
    // Detaches any tracker from an earlier binding first, so rebinding never stacks listeners, and
    // a null value only detaches; the WeakHashMap entry disappears once the view itself is
    // collected.
    viewTreeObserver.removeOnGlobalFocusChangeListener(FOCUS_TRACKERS[this])
    value?.also { data ->
        val tracker = LiveDataFocusTracker(data)
        viewTreeObserver.addOnGlobalFocusChangeListener(tracker)
        FOCUS_TRACKERS[this] = tracker
    }
}

@Suppress("DEPRECATION")
fun TextView.setHtml(value: String?) {
    // A null value leaves the current text as it is.
    value?.also {
        text = Html.fromHtml(it)
    }
}

fun TextView.setHtml(value: Int) {
    // Reads the whole raw resource as text, with use closing the reader, then renders it through
    // the String overload.
    val text = context.resources.openRawResource(value).bufferedReader().use { it.readText() }
    setHtml(text)
}

fun WebView.setHtml(value: Int?) {
    value?.also {
        val data = context.resources.openRawResource(it)
            .bufferedReader().use { reader -> reader.readText() }
        // Both the base URL and the history URL are null; the charset is given in the MIME type
        // and again as the encoding.
        loadDataWithBaseURL(
            null,
            data,
            "text/html; charset=utf-8",
            "utf-8",
            null
        )
    }
}

/** offering a way to set View IDs via data-binding. */
fun View.setViewId(value: Int) {
    id = value
}

fun ImageView.setImageResource(value: Int) {
    // Member functions take precedence over extensions, so this calls ImageView's own
    // setImageResource.
    this.setImageResource(value)
}

@BindingAdapter("layout_weight")
fun TextView.setLayoutWeight(value: Float) {
    // layout weight defaults to 0
    if (value != 0f) {
        (layoutParams as? LinearLayout.LayoutParams)?.let {
            it.weight = value
            layoutParams = it
        }
    }
}

fun KeypadView.setLeftAux(text: String, clickHandler: KeypadView.AuxButtonClickHandler) {
    setLeftAuxButton(text, clickHandler)
}

fun KeypadView.overrideBackspaceIf(
    shouldOverride: Boolean,
    resId: Int,
    clickHandler: KeypadView.AuxButtonClickHandler
) {
    when (shouldOverride) {
        // The overrides must be registered before overrideBackspace switches to them; false puts
        // the default backspace back.
        true -> setBackspaceOverrides(resId, clickHandler).also {
            overrideBackspace()
        }
        false -> restoreBackspace()
    }
}

@BindingAdapter("app:inputEditTextId")
fun KeypadView.bindInputEditText(editTextId: EditText) {
    setInputEditText(editTextId)
}

@BindingAdapter("android:src")
fun ImageView.setAnimation(animation: Animation?) {
    // Bound to android:src, so an Animation given for that attribute starts on the view; null does
    // nothing.
    animation?.also {
        startAnimation(it)
    }
}

@BindingAdapter("backendImageUrl")
fun ImageView.fetchImageFromUrl(url: String?) {
    if (url == null) return

    val assetLoader = WaveApp.get(this.context).assetLoader
    val imageView = this

    // The fetch runs in a coroutine on the main dispatcher, so the bitmap can be set on the view
    // directly; a null result leaves the current image in place.
    WaveScope.launch(Dispatchers.Main) {
        val bitmap = assetLoader.fetchOnce(url)
        bitmap?.also {
            imageView.setImageBitmap(it)
        }
    }
}

fun ImageView.setImageTint(value: Int) {
    // ImageView.setColorFilter with a color int tints the image in SRC_ATOP mode.
    setColorFilter(value)
}
