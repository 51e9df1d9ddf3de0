/*
 * Hosts the SMS code screen. The view model is built from the intent's params through a factory.
 * The view model's action runner gets an actions object that can type a code into the entry or
 * clear it, while all other actions go to the activity's own actions.
 */
package com.tellenix.shared

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.actions.Actions
import com.tellenix.lib.R
import com.tellenix.lib.databinding.VerifyAuthCodeBinding
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.get

/**
 * The SMS-code screen; see [VerifyAuthCodeViewModel]. Returns what the params' mutator makes of
 * the backend's answer to the right code.
 */
class VerifyAuthCodeActivity : TypedWaveActivity<VerifyAuthCodeParams<*>, Parcelable>() {

    private lateinit var binding: VerifyAuthCodeBinding

    private val viewModel: VerifyAuthCodeViewModel by lazy {
        // The lazy delegate means this read, and its exception when params are missing, happens on
        // first use in onCreate.
        val params = intent.getParcelableExtra<VerifyAuthCodeParams<*>>("com.privolor.typeSafeExtras")
            ?: throw Exception("${javaClass.name} invoked with no params")
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                VerifyAuthCodeViewModel(params.repository[this@VerifyAuthCodeActivity], params) as T
        })[VerifyAuthCodeViewModel::class.java]
    }

    private val verifyAuthCodeActions: VerifyAuthCodeActions = object : VerifyAuthCodeActions, Actions<Parcelable> by actions {
        override fun enterCode(code: String, submit: Boolean) {
            // The flag is lowered while the text is set, so a complete code placed here is only
            // sent when submit is true. It is then restored to true so that later typing submits
            // normally.
            viewModel.submitCompleteCode = submit
            binding.smsCodeEntry.setText(code)
            binding.smsCodeEntry.setSelection(code.length)
            viewModel.submitCompleteCode = true
        }

        override fun clearCode() {
            binding.smsCodeEntry.setText("")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the actions are set up, because enterCode and clearCode
        // write to it.
        binding = DataBindingUtil.setContentView(this, R.layout.verify_auth_code)
        binding.lifecycleOwner = this
        binding.setViewmodel(viewModel)
        binding.keypad.setInputEditText(binding.smsCodeEntry)
        viewModel.actions.setup(this, verifyAuthCodeActions)
        binding.smsCodeEntry.requestFocus()
    }
}
