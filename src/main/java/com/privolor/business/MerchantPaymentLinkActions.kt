/*
 * Declares payment link actions whose share method does nothing by default.
 */
package com.privolor.business

import com.tellenix.actions.Actions
import com.tellenix.util.UNIT

interface MerchantPaymentLinkActions : Actions<UNIT> {
  fun shareText(text: String, shareTarget: ShareTarget) {

  }
}
