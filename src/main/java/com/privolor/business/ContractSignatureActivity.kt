/*
 * Shows a signature pad and returns the drawn signature as a PNG file Uri. onCreate binds the
 * layout and wires the pad's signed callback to onSigned, which enables Next. onClearClicked wipes
 * the pad and disables Next again. onSignClicked writes the bitmap to a new cache file and
 * finishes with its Uri.
 */
package com.privolor.business

import com.privolor.components.contracts.ContractSignatureResult
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.github.gcacace.signaturepad.utils.SignaturePadBindingAdapter
import com.github.gcacace.signaturepad.views.SignaturePad
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT
import com.tellenix.util.liveVar
import com.tellenix.util.readOnly
import com.tellenix.util.returnResult
import com.privolor.business.databinding.ContractSignatureBinding

import java.io.File
import java.io.FileOutputStream

class ContractSignatureActivity : TypedWaveActivity<UNIT, ContractSignatureResult>() {
    /**
     * False until the pad reports a signature, so Next starts disabled.
     */
    private val _isNextEnabled = liveVar(false)
    lateinit var pad: SignaturePad

    val isNextEnabled = _isNextEnabled.readOnly()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ContractSignatureBinding =
            DataBindingUtil.setContentView(this, R.layout.contract_signature)
        binding.activity = this
        binding.lifecycleOwner = this
        // The pad must be assigned here before the listener is attached and before any click
        // handler uses it.
        pad = findViewById(R.id.signature_pad)
        SignaturePadBindingAdapter.setOnSignedListener(pad, SignaturePadBindingAdapter.OnSignedListener(this::onSigned))
    }

    fun onSignClicked() {
        // External cache can be unavailable and return null, so the internal cache is used
        // instead.
        val storageDir = externalCacheDir ?: cacheDir
        // createTempFile adds a unique part to the name, so each click writes a new file.
        val file = File.createTempFile(
            "signature",
            ".png",
            storageDir
        )
        FileOutputStream(file).use {
            // PNG is lossless, so the quality value of 85 has no effect on the output.
            pad.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 85, it)
            it.flush()
        }

        val uri = Uri.fromFile(file)
        returnResult(ContractSignatureResult(uri), finish = true)
    }

    fun onClearClicked() {
        // The pad no longer holds a signature once cleared, so Next is disabled until the pad
        // signs again.
        pad.clear()
        _isNextEnabled.postValue(false)
    }

    fun onSigned() {
        _isNextEnabled.postValue(true)
    }
}
