/*
 * Shows the merchant's static QR screen as composable content backed by two view models from
 * QrViewModelInitializer. It checks whether WhatsApp is installed on creation and on every resume,
 * storing the answer in the primary view model's whatsAppInstalled state. It forces full screen
 * brightness while in the foreground and hands brightness back to the system on pause.
 */
package com.privolor.business.merchantQr;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.internal.measurement.g4_2;

import composition.ComposableBlock;

import holders.CountryCode;

import merchantqr.MerchantStaticQrViewModel;
import merchantqr.QrViewModelInitializer;

import qrscreens.CountryUnknownCreator;

import ui.BaseActivity;
import ui.ScreenContent;

public final class MerchantStaticQrActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public final CountryCode primaryViewModel = new CountryCode(new QrViewModelInitializer(this, 0));
    public final CountryCode secondaryViewModel = new CountryCode(new QrViewModelInitializer(this, 1));

    public final void reportWhatsAppInstalled() {
        try {
            // getPackageInfo throws when the package is absent; any exception, not only that one,
            // records false.
            getPackageManager().getPackageInfo("com.whatsapp", 0);
            getPrimaryViewModel().whatsAppInstalled.updateState(null, Boolean.TRUE);
        } catch (Exception e) {
            getPrimaryViewModel().whatsAppInstalled.updateState(null, Boolean.FALSE);
        }
    }

    public final MerchantStaticQrViewModel getPrimaryViewModel() {
        return (MerchantStaticQrViewModel) this.primaryViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        reportWhatsAppInstalled();
        g4_2.p(this);
        super.onCreate(savedInstanceState);
        CountryUnknownCreator content = new CountryUnknownCreator(this, 2);
        ScreenContent.setContent(this, new ComposableBlock(2056532802, content, true));
    }

    @Override
    public final void onPause() {
        super.onPause();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1 is the window value meaning no brightness override, so the user's normal brightness
        // returns.
        attributes.screenBrightness = -1.0f;
        window.setAttributes(attributes);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked again here so the state follows an install or uninstall done while the screen
        // was in the background.
        reportWhatsAppInstalled();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = 1.0f;
        window.setAttributes(attributes);
    }
}
