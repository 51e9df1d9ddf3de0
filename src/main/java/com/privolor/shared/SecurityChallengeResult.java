/*
 * Records whether a security challenge succeeded, as a Parcelable value with a single flag. Two
 * results are equal when their flags match, and the flag is written as an int, 1 or 0.
 */
package com.privolor.shared;

import android.os.Parcel;
import android.os.Parcelable;

import io.ContactCreator;

import util.FragmentUtil;

/**
 * Outcome of a security challenge.
 */
public final class SecurityChallengeResult implements Parcelable {
    public final boolean success;


    public SecurityChallengeResult(final boolean success) {
        this.success = success;
    }


    @Override public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SecurityChallengeResult)) return false;
        final SecurityChallengeResult that = (SecurityChallengeResult) other;
        if (this.success != that.success) return false;

        return true;
    }


    @Override public int hashCode() {
        // 1231 for true and 1237 for false, the same values Boolean.hashCode gives, so equal
        // results always hash alike.
        int result = this.success ? 1231 : 1237;
        return result;
    }


    @Override public String toString() {
        return FragmentUtil.formatBoolean(
                "SecurityChallengeResult(success=", ")", this.success);
    }


    @Override public int describeContents() {
        return 0;
    }


    @Override public void writeToParcel(final Parcel out, final int flags) {
        // The single int written here is the whole layout that the creator must read back.
        out.writeInt(this.success ? 1 : 0);
    }


    /**
     * This ContactCreator is built with 4. ExitConfirmationConfig uses the same class built with
     * 0.
     */
    public static final Parcelable.Creator<SecurityChallengeResult> CREATOR =
            new ContactCreator(4);
}
