/*
 * Holds a merchant's settings result: its __typename, id, user and support, plus three nested
 * fragments for payment links, cards and withdrawals. equals, hashCode and toString each cover all
 * seven fields. The class only stores and compares data, and it is itself nested inside
 * MerchantHomeFragment.
 */
package com.privolor.backend.fragment;

import com.apollographql.apollo.api.Fragment;
import com.google.android.gms.internal.measurement.o3_2;

import model.SettingsSupport;
import model.SettingsUser;

public final class MerchantSettingsFragment implements Fragment.Data {
    public final String __typename;
    public final String id;
    public final MerchantCardFragment merchantCardFragment;
    public final MerchantPaymentLinkFragment merchantPaymentLinkFragment;
    public final MerchantWithdrawFragment merchantWithdrawFragment;
    public final SettingsSupport support;
    public final SettingsUser user;

    /**
     * The parameters run __typename, id, user, support, payment link, card, withdraw, which
     * differs from the alphabetical field declarations, so callers must follow this list rather
     * than the field order.
     */
    public MerchantSettingsFragment(String __typename, String id, SettingsUser user, SettingsSupport support, MerchantPaymentLinkFragment merchantPaymentLinkFragment, MerchantCardFragment merchantCardFragment, MerchantWithdrawFragment merchantWithdrawFragment) {
        this.__typename = __typename;
        this.id = id;
        this.user = user;
        this.support = support;
        this.merchantPaymentLinkFragment = merchantPaymentLinkFragment;
        this.merchantCardFragment = merchantCardFragment;
        this.merchantWithdrawFragment = merchantWithdrawFragment;
    }

    /**
     * Checks the seven fields in constructor order and returns false at the first mismatch. Each
     * nested fragment's own equals decides its part, and any null field here makes the call throw
     * NullPointerException.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof MerchantSettingsFragment)) {
            return false;
        }
        if(!this.__typename.equals(((MerchantSettingsFragment)other).__typename)) {
            return false;
        }
        if(!this.id.equals(((MerchantSettingsFragment)other).id)) {
            return false;
        }
        if(!this.user.equals(((MerchantSettingsFragment)other).user)) {
            return false;
        }
        if(!this.support.equals(((MerchantSettingsFragment)other).support)) {
            return false;
        }
        if(!this.merchantPaymentLinkFragment.equals(((MerchantSettingsFragment)other).merchantPaymentLinkFragment)) {
            return false;
        }
        return this.merchantCardFragment.equals(((MerchantSettingsFragment)other).merchantCardFragment) ? this.merchantWithdrawFragment.equals(((MerchantSettingsFragment)other).merchantWithdrawFragment) : false;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Builds the hash in constructor order. The __typename hash times 31 and id go to o3_2.k, then
     * user, support, the payment link, card and withdraw fragments are added in turn, with the
     * running total multiplied by 31 before each of the last four.
     */
    @Override
    public final int hashCode() {
        return this.merchantWithdrawFragment.hashCode() + (this.merchantCardFragment.hashCode() + (this.merchantPaymentLinkFragment.hashCode() + (this.support.hashCode() + (this.user.hashCode() + o3_2.k(this.__typename.hashCode() * 0x1F, 0x1F, this.id)) * 0x1F) * 0x1F) * 0x1F) * 0x1F;
    }

    @Override
    public final String toString() {
        return "MerchantSettingsFragment(__typename=" + this.__typename + ", id=" + this.id + ", user=" + this.user + ", support=" + this.support + ", merchantPaymentLinkFragment=" + this.merchantPaymentLinkFragment + ", merchantCardFragment=" + this.merchantCardFragment + ", merchantWithdrawFragment=" + this.merchantWithdrawFragment + ')';
    }
}
