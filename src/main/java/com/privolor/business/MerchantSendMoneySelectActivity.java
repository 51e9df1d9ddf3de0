/*
 * Reuses the send-money selection screen unchanged, tagged with MerchantScreen.
 */
package com.privolor.business;

import sendmoney.SendMoneySelectActivity;

import ui.MerchantScreen;

@MerchantScreen
public final class MerchantSendMoneySelectActivity extends SendMoneySelectActivity {
}
