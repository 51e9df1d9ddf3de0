/*
 * Shows the payment link screen from typed params. onCreate builds the view model from the app
 * repository and the extras, registers the inner Actions, binds the layout and then stores the
 * model. The install check runs last because it reads the lateinit field. onResume repeats the
 * check, so the flag is fresh each time the screen returns to the foreground.
 */
package com.privolor.business

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT
import com.tellenix.util.WaveApp
import com.privolor.business.databinding.MerchantPaymentLinkBinding

class MerchantPaymentLinkActivity : TypedWaveActivity<MerchantPaymentLinkParams, UNIT>() {
  lateinit var viewModel: MerchantPaymentLinkViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val model = ViewModelProvider(this, object: ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        modelClass == MerchantPaymentLinkViewModel::class.java
        return MerchantPaymentLinkViewModel(
          WaveApp.get(this@MerchantPaymentLinkActivity).repository,
          this@MerchantPaymentLinkActivity.typeSafeExtras
        ) as T
      }

    })[MerchantPaymentLinkViewModel::class.java]

    model.actions.setup(this, Actions())

    bindToLayout(model)
    viewModel = model
    checkForWhatsapp()
  }

  override fun onResume() {
    super.onResume()
    checkForWhatsapp()
  }

  /**
   * getPackageInfo throws when the package is absent, and the catch turns that into false.
   * postValue updates observers asynchronously.
   */
  private fun checkForWhatsapp() {
    try {
      packageManager.getPackageInfo("com.whatsapp", 0)
      viewModel.isWhatsappInstalled.postValue(true)
    } catch (exception: Exception) {
      viewModel.isWhatsappInstalled.postValue(false)
    }

  }

  private fun bindToLayout(viewModel: MerchantPaymentLinkViewModel) {
    val binding = DataBindingUtil.setContentView<MerchantPaymentLinkBinding>(
      this,
      R.layout.merchant_payment_link
    )
    binding.viewModel = viewModel
    // Setting the lifecycle owner lets LiveData bound in the layout refresh the views.
    binding.lifecycleOwner = this
  }

  inner class Actions(): MerchantPaymentLinkActions, TypedActions() {
    override fun shareText(text: String, shareTarget: ShareTarget) {
      val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
      }
      // A targeted share is limited to that one package. ANY adds the new-task flag instead, and
      // both then go through a chooser.
      when(shareTarget) {
        ShareTarget.WHATSAPP -> shareIntent.apply { `package` = "com.whatsapp" }
        ShareTarget.ANY -> shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
      
      startActivity(Intent.createChooser(shareIntent, WaveApp.trans(R.string.send_payment_link)))
    }
  }
}
