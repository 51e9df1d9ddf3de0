/*
 * Holds two int resource ids, one for the title and one for the body of an exit confirmation, as
 * an immutable Parcelable value. Two configs are equal only when both ids match.
 */
package com.privolor.shared;

import android.os.Parcel;
import android.os.Parcelable;

import io.ContactCreator;

public final class ExitConfirmationConfig implements Parcelable {
    public final int titleResId, bodyResId;


    public ExitConfirmationConfig(
            final int titleResId, final int bodyResId) {
        this.titleResId = titleResId;
        this.bodyResId = bodyResId;
    }


    @Override public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ExitConfirmationConfig)) return false;
        final ExitConfirmationConfig that = (ExitConfirmationConfig) other;
        if (this.titleResId != that.titleResId) return false;
        if (this.bodyResId != that.bodyResId) return false;

        return true;
    }


    @Override public int hashCode() {
        // The title id seeds the hash and the body id is added after multiplying by 31. For
        // example, title 2 and body 5 give 31 * 2 + 5 = 67.
        int result = this.titleResId;
        result = 31 * result + this.bodyResId;
        return result;
    }


    @Override public String toString() {
        return "ExitConfirmationConfig(" +
                "titleResId=" + this.titleResId + ", " +
                "bodyResId=" + this.bodyResId + ")";
    }


    @Override public int describeContents() {
        return 0;
    }


    /**
     * Title is written before body, so the reader must take the two ints back in that order.
     */
    @Override public void writeToParcel(final Parcel out, final int flags) {
        out.writeInt(this.titleResId);
        out.writeInt(this.bodyResId);
    }


    /**
     * This ContactCreator is built with 0. SecurityChallengeResult uses the same class built with
     * 4.
     */
    public static final Parcelable.Creator<ExitConfirmationConfig> CREATOR =
            new ContactCreator(0);
}
