/*
 * Shows a contract review screen whose view model holds the data the layout and fields display.
 * The view model is built from the app repository and the params passed under the intent extra
 * "com.privolor.typeSafeExtras". onCreate binds it to the contract_review layout, then fills four
 * edit fields from the view model's default values.
 */
package com.privolor.business

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.privolor.business.databinding.ContractReviewBinding
import java.text.SimpleDateFormat

class ContractReviewActivity : TypedWaveActivity<ContractReviewParams, UNIT>() {

    /**
     * The factory ignores modelClass and always builds a ContractReviewViewModel. The view model
     * is first touched in bindToLayout, after super.onCreate, so intent and app are available.
     */
    private val viewModel: ContractReviewViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ContractReviewViewModel(
                    repo = WaveApp.get(this@ContractReviewActivity).repository,
                    params = (intent.getParcelableExtra<Parcelable>("com.privolor.typeSafeExtras") ?: run {
                        val app = WaveApp.get(this@ContractReviewActivity)
                        if (app.isFake) {
                            this@ContractReviewActivity.getFakeParams(app.fakeRepository)
                        } else {
                            throw Exception(this@ContractReviewActivity.javaClass.name + " invoked with no params")
                        }
                    }) as ContractReviewParams
                ) as T
            }
        })[ContractReviewViewModel::class.java].also { it.actions.setup(this, actions) }
    }

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToLayout(viewModel)

        val nameTxt: EditText = findViewById(R.id.txt_name)
        viewModel.defaultName.observe(this) { name ->
            nameTxt.setText(name)
        }

        val birthDateTxt: EditText = findViewById(R.id.txt_birth_date)
        // A null birth date sets null text; a date is shown as day/month/year, e.g. "05/03/1990".
        viewModel.defaultBirthDate.observe(this) { birthDate ->
            birthDateTxt.setText(birthDate?.let { SimpleDateFormat("dd/MM/yyyy").format(it) })
        }

        val nationalIdTxt: EditText = findViewById(R.id.txt_national_id)
        viewModel.defaultNationalId.observe(this) { nationalId ->
            nationalIdTxt.setText(nationalId)
        }

        val addressTxt: EditText = findViewById(R.id.txt_address)
        viewModel.defaultAddress.observe(this) { address ->
            addressTxt.setText(address)
        }

    }

    private fun bindToLayout(viewModel: ContractReviewViewModel) {
        // This sets the content view, so it must run before the findViewById calls in onCreate.
        val binding = DataBindingUtil.setContentView<ContractReviewBinding>(this, R.layout.contract_review)
        binding.viewModel = viewModel
        // Lets the bound layout observe the view model's LiveData under this activity's lifecycle.
        binding.lifecycleOwner = this
    }
}
