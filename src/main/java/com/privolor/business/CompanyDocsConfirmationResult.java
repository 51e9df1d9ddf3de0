/*
 * Immutable value carrying two flags, whether documents exist and whether the step was cancelled,
 * that can cross an Android Parcel; equality, hashing and text all come from both flags.
 */
package com.privolor.business;

import android.os.Parcel;
import android.os.Parcelable;

public final class CompanyDocsConfirmationResult implements Parcelable {
    public static final Parcelable.Creator<CompanyDocsConfirmationResult> CREATOR = new android.support.v4.media.a_2(23);
    public final boolean hasDocs;
    public final boolean cancelled;

    public CompanyDocsConfirmationResult(boolean hasDocs, boolean cancelled) {
        this.hasDocs = hasDocs;
        this.cancelled = cancelled;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompanyDocsConfirmationResult)) {
            return false;
        }
        CompanyDocsConfirmationResult result = (CompanyDocsConfirmationResult) other;
        if (this.hasDocs != result.hasDocs) {
            return false;
        }
        return this.cancelled == result.cancelled;
    }

    @Override
    public final int hashCode() {
        // Uses the Boolean.hashCode constants, 1231 for true and 1237 for false; e.g. hasDocs true
        // and cancelled false gives 1231*31+1237 = 39398.
        return (this.hasDocs ? 1231 : 1237) * 31 + (this.cancelled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "CompanyDocsConfirmationResult(hasDocs=" + this.hasDocs + ", cancelled=" + this.cancelled + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Calling getClass on a null dest throws NullPointerException.
        dest.getClass();
        // Flags go out as ints 1 or 0, hasDocs first; the reading side must consume them in this
        // order.
        dest.writeInt(this.hasDocs ? 1 : 0);
        dest.writeInt(this.cancelled ? 1 : 0);
    }
}
