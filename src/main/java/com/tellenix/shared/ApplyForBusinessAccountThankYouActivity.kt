/*
 * Shows the thank-you screen that the business account flow opens after the photo is taken. The
 * layout binding gets the activity so its OK button can call onClickedOk, which returns the unit
 * result to the caller.
 */
package com.tellenix.shared

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.tellenix.lib.R
import com.tellenix.lib.databinding.ApplyForBusinessAccountThankYouBinding
import com.tellenix.util.TypedWaveActivity
import com.tellenix.util.UNIT

class ApplyForBusinessAccountThankYouActivity : TypedWaveActivity<UNIT, UNIT>() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val bind = DataBindingUtil.setContentView<ApplyForBusinessAccountThankYouBinding>(this, R.layout.apply_for_business_account_thank_you)
    bind.activity = this

    supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }

  fun onClickedOk(v: View) {
    actions.returnResult(UNIT.it)
  }
}
