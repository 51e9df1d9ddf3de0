/*
 * Shows an HTML receipt in a WebView. When the params ask for one, it also takes a PIN and returns
 * it to the caller as the result. When sharing is allowed, it also lets the user share the receipt
 * as a PNG image. Both onCreate and onCreateOptionsMenu read the params the same way: from the
 * intent extra, or from the fake repository when the app runs in fake mode.
 */
package com.tellenix.shared

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.EditText

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.tellenix.lib.R
import com.tellenix.lib.databinding.RebalanceReceiptBinding
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.WaveApp
import com.tellenix.util.loadHtmlUtf8
import com.tellenix.util.returnResult

import java.io.File
import java.io.FileOutputStream

class RebalanceReceiptActivity :
    TypedWaveActivity<RebalanceReceiptParams, RebalanceReceiptResult>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This must run before any WebView is created. It lets capturePicture draw the whole
            // document rather than only the visible part, and the share action depends on that.
            WebView.enableSlowWholeDocumentDraw()
        }
        // Without params the activity cannot start unless the app is in fake mode. In that case it
        // throws before any view is set up.
        val params = intent.getParcelableExtra<RebalanceReceiptParams?>("com.privolor.typeSafeExtras") ?: run {
            val waveApp = WaveApp.get(this)
            if (waveApp.isFake) {
                getFakeParams(waveApp.fakeRepository)
            } else {
                throw Exception("${this.javaClass.name} invoked with no params")
            }
        }

        title = params.title
        super.onCreate(savedInstanceState)

        // This gives the binding a reference to this activity, so the layout's bindings can reach
        // it.
        DataBindingUtil.setContentView<RebalanceReceiptBinding>(this, R.layout.rebalance_receipt).run {
            setActivity(this@RebalanceReceiptActivity)
        }

        val wv = findViewById<WebView>(R.id.receipt)
        wv.loadHtmlUtf8(params.html)

        // With a PIN request, the keyboard stays open and the window resizes so the PIN field and
        // Next button stay in view. Without one, both are hidden and the screen only displays the
        // receipt.
        if (params.requestPin) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            findViewById<View>(R.id.pin).requestFocus()
        } else {
            findViewById<View>(R.id.pin).visibility = View.GONE
            findViewById<View>(R.id.next_button).visibility = View.GONE
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        val params = intent.getParcelableExtra<RebalanceReceiptParams?>("com.privolor.typeSafeExtras") ?: run {
            val waveApp = WaveApp.get(this)
            if (waveApp.isFake) {
                getFakeParams(waveApp.fakeRepository)
            } else {
                throw Exception("${this.javaClass.name} invoked with no params")
            }
        }

        if (params.allowShare) {
            menuInflater.inflate(R.menu.menu_rebalance_receipt, menu)
        } else {
            // Returning false keeps the options menu from being shown at all.
            return false
        }

        return true
    }

    fun onNext(v: View) {
        // An untouched field yields an empty string, not null.
        val pin = findViewById<EditText>(R.id.pin).text.toString()

        returnResult(RebalanceReceiptResult(pin))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                val wv = findViewById<WebView>(R.id.receipt)

                // The bitmap takes the size of the full captured document at 4 bytes per pixel.
                // For example, a 1080×3000 receipt needs about 13 MB.
                val picture = wv.capturePicture()
                val b = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
                val c = Canvas(b)
                picture.draw(c)

                val imagePath = File(cacheDir, "receipts")
                // mkdir simply returns false if the directory already exists. The fixed file name
                // means each share overwrites the previous image.
                imagePath.mkdir()
                val newFile = File(imagePath, "receipt.png")
                val stream = FileOutputStream(newFile)
                // PNG is lossless, so the quality value has no effect.
                b.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()

                // The authority is the package name plus ".lib.fileprovider". getUriForFile throws
                // if no provider with that authority covers the cache path.
                val contentUri = FileProvider.getUriForFile(
                    this,
                    applicationContext.packageName + ".lib.fileprovider",
                    newFile
                )

                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "image/png"
                    putExtra(Intent.EXTRA_STREAM, contentUri)
                    // This lets the receiving app read the content URI without having file access
                    // of its own.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                startActivity(Intent.createChooser(shareIntent, WaveApp.trans(R.string.share)))

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
