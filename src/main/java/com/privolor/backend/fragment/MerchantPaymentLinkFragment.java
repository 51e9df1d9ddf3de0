/*
 * Immutable pair of a merchant id and a MerchantUser2, with equality, hashing and text form built
 * from both fields.
 */
package com.privolor.backend.fragment;

import com.apollographql.apollo.api.Fragment;

import model.MerchantUser2;

public final class MerchantPaymentLinkFragment implements Fragment.Data {
    public final String id;
    public final MerchantUser2 user;

    public MerchantPaymentLinkFragment(String id, MerchantUser2 user) {
        this.id = id;
        this.user = user;
    }

    /**
     * Compares id first, then user; both must be non-null, since a null field in this object makes
     * equals throw NullPointerException.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof MerchantPaymentLinkFragment)) {
            return false;
        }
        if(!this.id.equals(((MerchantPaymentLinkFragment)other).id)) {
            return false;
        }
        return this.user.equals(((MerchantPaymentLinkFragment)other).user) ? true : false;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Uses the same fields as equals: id hash times 31 plus user hash, so hashes 3 and 4 give 97.
     */
    @Override
    public final int hashCode() {
        return this.user.hashCode() + this.id.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "MerchantPaymentLinkFragment(id=" + this.id + ", user=" + this.user + ')';
    }
}
