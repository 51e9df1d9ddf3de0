/*
 * Holds a merchant's savings data as an id, a SavingsUser and a SavingsSupport, with equals,
 * hashCode and toString over all three fields.
 */
package com.privolor.backend.fragment;

import com.apollographql.apollo.api.Fragment;

import model.SavingsSupport;
import model.SavingsUser;

public final class MerchantSavingsFragment implements Fragment.Data {
    public final String id;
    public final SavingsSupport support;
    public final SavingsUser user;

    /**
     * Takes user before support, the reverse of the field declaration order.
     */
    public MerchantSavingsFragment(String id, SavingsUser user, SavingsSupport support) {
        this.id = id;
        this.user = user;
        this.support = support;
    }

    /**
     * Compares id, user, then support, stopping at the first mismatch; every field must be
     * non-null or equals throws NullPointerException.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof MerchantSavingsFragment)) {
            return false;
        }
        if(!this.id.equals(((MerchantSavingsFragment)other).id)) {
            return false;
        }
        return this.user.equals(((MerchantSavingsFragment)other).user) ? this.support.equals(((MerchantSavingsFragment)other).support) : false;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Hashes support through its value field rather than the support object: (id hash times 31
     * plus user hash) times 31 plus the hash of support.value, which therefore must be non-null.
     */
    @Override
    public final int hashCode() {
        return this.support.value.hashCode() + (this.user.hashCode() + this.id.hashCode() * 0x1F) * 0x1F;
    }

    @Override
    public final String toString() {
        return "MerchantSavingsFragment(id=" + this.id + ", user=" + this.user + ", support=" + this.support + ')';
    }
}
