/*
 * Parcelable result wrapping one NoticeAction, with equality and hashing taken from that action.
 */
package com.privolor.business;

import android.os.Parcel;
import android.os.Parcelable;

import shared.NoticeAction;
import shared.ResultCreator;

public final class WaveNoticeResult implements Parcelable {
    public static final Parcelable.Creator<WaveNoticeResult> CREATOR = new ResultCreator(17);
    public final NoticeAction noticeAction;

    public WaveNoticeResult(NoticeAction noticeAction) {
        // Rejects null: getClass on a null argument throws NullPointerException.
        noticeAction.getClass();
        this.noticeAction = noticeAction;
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
        if (!(other instanceof WaveNoticeResult)) {
            return false;
        }
        // Compares by reference, so two results are equal only when they hold the same
        // NoticeAction instance.
        return this.noticeAction == ((WaveNoticeResult) other).noticeAction;
    }

    @Override
    public final int hashCode() {
        return this.noticeAction.hashCode();
    }

    @Override
    public final String toString() {
        return "WaveNoticeResult(noticeAction=" + this.noticeAction + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        // Only the action's name() string is written; nothing else crosses the parcel.
        dest.writeString(this.noticeAction.name());
    }
}
