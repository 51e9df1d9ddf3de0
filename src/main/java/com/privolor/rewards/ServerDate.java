/*
 * Wraps a Date as a Parcelable value that sorts by that date. It is written as one serialized Date
 * and read back through a RewardsParcelCreator built with 8.
 */
package com.privolor.rewards;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import rewardsui.RewardsParcelCreator;

public final class ServerDate implements Parcelable, Comparable {
    public final Date date;

    public ServerDate(final Date date) {
        this.date = date;
    }

    @Override public int compareTo(final Object another) {
        // A non-ServerDate argument throws ClassCastException, and a null date on either side
        // throws NullPointerException.
        return this.date.compareTo(((ServerDate) another).date);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(final Parcel out, final int flags) {
        out.writeSerializable(this.date);
    }

    public static final Parcelable.Creator<ServerDate> CREATOR =
            new RewardsParcelCreator(8);
}
