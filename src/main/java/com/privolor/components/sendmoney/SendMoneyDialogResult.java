/*
 * Gives two Parcelable results, EditRecipient and Success, that a send-money dialog can hand back.
 * Each one is used as a singleton through INSTANCE. Instances of the same subclass always compare
 * equal and share a fixed hash, so any copy read from a Parcel matches INSTANCE in equals.
 */
package com.privolor.components.sendmoney;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SendMoneyDialogResult implements Parcelable {
    /**
     * The int argument is ignored, and the private no-arg constructor allows subclasses only
     * inside this class.
     */
    public SendMoneyDialogResult(int i) {
        this();
    }

    private SendMoneyDialogResult() {
    }

    public static final class EditRecipient extends SendMoneyDialogResult {
        public static final EditRecipient INSTANCE = new EditRecipient();
        public static final Parcelable.Creator<EditRecipient> CREATOR = new EditRecipientCreator();

        private EditRecipient() {
            super(0);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The type test alone decides equality, so a second EditRecipient compares equal to
            // INSTANCE.
            if (obj instanceof EditRecipient) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // A constant hash stays consistent with equals because all EditRecipient objects are
            // equal.
            return -294175592;
        }

        @Override
        public final String toString() {
            return "EditRecipient";
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int i) {
            // The single int is the only thing written, since the class has no fields.
            dest.writeInt(1);
        }
    }

    public static final class Success extends SendMoneyDialogResult {
        public static final Success INSTANCE = new Success();
        public static final Parcelable.Creator<Success> CREATOR = new SuccessCreator();

        private Success() {
            super(0);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // As with EditRecipient, any Success equals any other Success, and hashCode is
            // constant to match.
            if (obj instanceof Success) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return 1805824044;
        }

        @Override
        public final String toString() {
            return "Success";
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int i) {
            dest.writeInt(1);
        }
    }
}
