/*
 * Immutable pair of a merchant id and a RequestedTermsUser, with equality, hashing and text form
 * built from both fields.
 */
package com.privolor.backend.fragment;

import com.apollographql.apollo.api.Fragment;

import model.RequestedTermsUser;

public final class MerchantRequestedTermsFragment implements Fragment.Data {
    public final String id;
    public final RequestedTermsUser user;

    public MerchantRequestedTermsFragment(String id, RequestedTermsUser user) {
        this.id = id;
        this.user = user;
    }

    /**
     * Compares id first, then user, returning false at the first difference; a null field in this
     * object makes equals throw NullPointerException.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof MerchantRequestedTermsFragment)) {
            return false;
        }
        if(!this.id.equals(((MerchantRequestedTermsFragment)other).id)) {
            return false;
        }
        return this.user.equals(((MerchantRequestedTermsFragment)other).user) ? true : false;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Combines both fields compared in equals: id hash times 31 plus user hash, so hashes 1 and 10
     * give 41.
     */
    @Override
    public final int hashCode() {
        return this.user.hashCode() + this.id.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "MerchantRequestedTermsFragment(id=" + this.id + ", user=" + this.user + ')';
    }
}
