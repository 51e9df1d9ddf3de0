/*
 * Holds six boolean display flags for the scratch card rewards screen as an immutable Parcelable
 * value. equals and hashCode use all six flags, toString prints them in declaration order, and
 * writeToParcel writes each one as an int, 1 or 0, in that same order. CREATOR hands reading to a
 * RewardsParcelCreator built with 6, and it has to take the six ints back in this order.
 */
package com.privolor.rewards;

import android.os.Parcel;
import android.os.Parcelable;

import rewardsui.RewardsParcelCreator;

/**
 * Display options for the scratch card rewards screen.
 */
public final class ScratchCardRewardsParams implements Parcelable {
    public final boolean showRewardsPathContent;

    public final boolean hideTotalRewards;
    public final boolean showTopBarTitle;
    public final boolean useBusinessParallaxBackground;

    public final boolean showRulesTextOnHelpButton;
    public final boolean showRewardsPathInstructionsOnly;


    public ScratchCardRewardsParams(
            final boolean showRewardsPathContent,
            final boolean hideTotalRewards,
            final boolean showTopBarTitle,
            final boolean useBusinessParallaxBackground,
            final boolean showRulesTextOnHelpButton,
            final boolean showRewardsPathInstructionsOnly) {
        this.showRewardsPathContent = showRewardsPathContent;
        this.hideTotalRewards = hideTotalRewards;
        this.showTopBarTitle = showTopBarTitle;
        this.useBusinessParallaxBackground = useBusinessParallaxBackground;
        this.showRulesTextOnHelpButton = showRulesTextOnHelpButton;
        this.showRewardsPathInstructionsOnly = showRewardsPathInstructionsOnly;
    }


    /**
     * Two instances are equal only when all six flags match. instanceof is false for null and for
     * other types, so both of those give false.
     */
    @Override public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ScratchCardRewardsParams)) return false;
        final ScratchCardRewardsParams that = (ScratchCardRewardsParams) other;
        if (this.showRewardsPathContent != that.showRewardsPathContent) return false;
        if (this.hideTotalRewards != that.hideTotalRewards) return false;
        if (this.showTopBarTitle != that.showTopBarTitle) return false;
        if (this.useBusinessParallaxBackground != that.useBusinessParallaxBackground) return false;
        if (this.showRulesTextOnHelpButton != that.showRulesTextOnHelpButton) return false;
        if (this.showRewardsPathInstructionsOnly != that.showRewardsPathInstructionsOnly)
            return false;

        return true;
    }


    @Override public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, combined with
        // the usual multiply-by-31 step. For example, two true flags give 31 * 1231 + 1231 = 39392
        // after two steps. Later steps can pass the int range and wrap, which is harmless for a
        // hash.
        int result = this.showRewardsPathContent ? 1231 : 1237;
        result = 31 * result + (this.hideTotalRewards ? 1231 : 1237);
        result = 31 * result + (this.showTopBarTitle ? 1231 : 1237);
        result = 31 * result + (this.useBusinessParallaxBackground ? 1231 : 1237);
        result = 31 * result + (this.showRulesTextOnHelpButton ? 1231 : 1237);
        result = 31 * result + (this.showRewardsPathInstructionsOnly ? 1231 : 1237);
        return result;
    }


    @Override public String toString() {
        return "ScratchCardRewardsParams(" +
                "showRewardsPathContent=" + this.showRewardsPathContent + ", " +
                "hideTotalRewards=" + this.hideTotalRewards + ", " +
                "showTopBarTitle=" + this.showTopBarTitle + ", " +
                "useBusinessParallaxBackground=" + this.useBusinessParallaxBackground + ", " +
                "showRulesTextOnHelpButton=" + this.showRulesTextOnHelpButton + ", " +
                "showRewardsPathInstructionsOnly=" + this.showRewardsPathInstructionsOnly + ")";
    }


    /**
     * 0 means the written contents hold no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }


    /**
     * Each flag takes one int slot. Adding, removing or reordering a line here changes the layout
     * that the creator must read.
     */
    @Override public void writeToParcel(final Parcel out, final int flags) {
        out.writeInt(this.showRewardsPathContent ? 1 : 0);
        out.writeInt(this.hideTotalRewards ? 1 : 0);
        out.writeInt(this.showTopBarTitle ? 1 : 0);
        out.writeInt(this.useBusinessParallaxBackground ? 1 : 0);
        out.writeInt(this.showRulesTextOnHelpButton ? 1 : 0);
        out.writeInt(this.showRewardsPathInstructionsOnly ? 1 : 0);
    }


    /**
     * Parcelable requires this public static field named CREATOR. The shared RewardsParcelCreator
     * class is built with 6 here and with 8 in ServerDate.
     */
    public static final Parcelable.Creator<ScratchCardRewardsParams> CREATOR =
            new RewardsParcelCreator(6);
}
