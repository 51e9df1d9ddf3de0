/*
 * Feeds BaseSweepActivity a MerchantSweepViewModel built from the given dependencies and the
 * MerchantSweepParams in the intent's typeSafeExtras extra; the activity is tagged MerchantScreen.
 */
package com.privolor.business.sweep;

import android.os.Parcelable;

import app.Dependencies;

import sweepflow.BaseSweepActivity;
import sweepflow.MerchantSweepViewModel;

import ui.MerchantScreen;

@MerchantScreen
public final class MerchantSweepActivity extends BaseSweepActivity {
    @Override
    public final SweepViewModel createViewModel(Dependencies dependencies) {
        try {
            // dependencies must be non-null; getClass throws otherwise.
            dependencies.getClass();
            String str = "com.privolor.typeSafeExtras";
            Parcelable parcelableExtra = getIntent().getParcelableExtra(str);
            if (parcelableExtra != null) {
                return new MerchantSweepViewModel(dependencies, (MerchantSweepParams) ((MerchantSweepParams) parcelableExtra));
            }
            // Reached only without the extra; the checked exception passes through rethrow
            // unchanged.
            throw new Exception(MerchantSweepActivity.class.getName().concat(" invoked with no params"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
