/*
 * Holds a merchant home result made of its __typename, id, a MerchantHomeUser and a nested
 * MerchantSettingsFragment, with equals, hashCode and toString over all four fields.
 */
package com.privolor.backend.fragment;

import com.apollographql.apollo.api.Fragment;
import com.google.android.gms.internal.measurement.o3_2;

import model.MerchantHomeUser;

public final class MerchantHomeFragment implements Fragment.Data {
    public final String __typename;
    public final String id;
    public final MerchantSettingsFragment merchantSettingsFragment;
    public final MerchantHomeUser user;

    /**
     * Takes user before merchantSettingsFragment, which differs from the field declaration order,
     * so callers must follow this parameter list.
     */
    public MerchantHomeFragment(String __typename, String id, MerchantHomeUser user, MerchantSettingsFragment merchantSettingsFragment) {
        this.__typename = __typename;
        this.id = id;
        this.user = user;
        this.merchantSettingsFragment = merchantSettingsFragment;
    }

    /**
     * Checks __typename, id, user and then merchantSettingsFragment, stopping at the first
     * mismatch. Every field must be non-null, or the call throws NullPointerException.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof MerchantHomeFragment)) {
            return false;
        }
        if(!this.__typename.equals(((MerchantHomeFragment)other).__typename)) {
            return false;
        }
        if(!this.id.equals(((MerchantHomeFragment)other).id)) {
            return false;
        }
        return this.user.equals(((MerchantHomeFragment)other).user) ? this.merchantSettingsFragment.equals(((MerchantHomeFragment)other).merchantSettingsFragment) : false;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Uses the same four fields as equals. The __typename hash times 31 and id go to o3_2.k,
     * user's hash is added and the sum multiplied by 31, then merchantSettingsFragment's hash is
     * added.
     */
    @Override
    public final int hashCode() {
        return this.merchantSettingsFragment.hashCode() + (this.user.hashCode() + o3_2.k(this.__typename.hashCode() * 0x1F, 0x1F, this.id)) * 0x1F;
    }

    @Override
    public final String toString() {
        return "MerchantHomeFragment(__typename=" + this.__typename + ", id=" + this.id + ", user=" + this.user + ", merchantSettingsFragment=" + this.merchantSettingsFragment + ')';
    }
}
