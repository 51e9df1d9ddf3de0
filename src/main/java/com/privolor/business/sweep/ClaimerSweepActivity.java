/*
 * Feeds BaseSweepActivity a ClaimerSweepViewModel built from the given dependencies and the
 * ClaimerSweepParams carried in the intent's typeSafeExtras extra.
 */
package com.privolor.business.sweep;

import android.os.Parcelable;

import app.Dependencies;

import sweepflow.BaseSweepActivity;

public final class ClaimerSweepActivity extends BaseSweepActivity {
    @Override
    public final SweepViewModel createViewModel(Dependencies dependencies) {
        try {
            // dependencies must be non-null; getClass throws otherwise.
            dependencies.getClass();
            String str = "com.privolor.typeSafeExtras";
            Parcelable parcelableExtra = getIntent().getParcelableExtra(str);
            if (parcelableExtra != null) {
                return new ClaimerSweepViewModel(dependencies, (ClaimerSweepParams) ((ClaimerSweepParams) parcelableExtra));
            }
            // Reached only without the extra; the checked exception passes through rethrow
            // unchanged.
            throw new Exception(ClaimerSweepActivity.class.getName().concat(" invoked with no params"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
