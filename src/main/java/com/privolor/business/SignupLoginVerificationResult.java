package com.privolor.business;

import android.os.Parcelable;

/**
 * Abstract Parcelable base. Subclasses supply describeContents and writeToParcel.
 */
public abstract class SignupLoginVerificationResult implements Parcelable {
    // Constructor used by subclasses; the argument is ignored.
    public SignupLoginVerificationResult(int i) {
        this();
    }

    private SignupLoginVerificationResult() {}
}
