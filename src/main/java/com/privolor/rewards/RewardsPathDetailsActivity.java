/*
 * Opens the details of a rewards path from an Intent extra. onCreate reads a Parcelable under a
 * fixed key, requires it to be present and of type RewardsPathDetailsParams, builds a
 * RewardsScreen from it, this activity and DEFAULT_MODE, and sets that screen as the activity's
 * content.
 */
package com.privolor.rewards;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.g4_2;

import composition.ContentLambda;

import core.BaseActivity;
import core.ScreenContent;

import lombok.SneakyThrows;

import rewardsui.RewardsScreen;

/**
 * Displays the details of a rewards path.
 */
public final class RewardsPathDetailsActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    @SneakyThrows
    @Override public void onCreate(final Bundle savedInstanceState) {
        g4_2.p(this);
        super.onCreate(savedInstanceState);

        final Parcelable params = getIntent().getParcelableExtra("com.privolor.typeSafeExtras");
        if (params == null) {
            throw new Exception(RewardsPathDetailsActivity.class.getName() +
                    " invoked with no params");
        }
        // An extra of any other Parcelable type fails here with ClassCastException.
        final RewardsPathDetailsParams rewardsPathDetailsParams =
                (RewardsPathDetailsParams) params;

        final RewardsScreen rewardsScreen =
                new RewardsScreen(rewardsPathDetailsParams, this, DEFAULT_MODE);

        ScreenContent.setContent(this, new ContentLambda(193659110, rewardsScreen, true));
    }
}
