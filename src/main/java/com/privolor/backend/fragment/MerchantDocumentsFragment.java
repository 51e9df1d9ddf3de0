/*
 * Immutable pair of a merchant id and its DocumentsUser, with equality, hashing and text form
 * built from both fields.
 */
package com.privolor.backend.fragment;

import com.apollographql.apollo.api.Fragment;

import fragmentmodels.DocumentsUser;

public final class MerchantDocumentsFragment implements Fragment.Data {
    public final String id;
    public final DocumentsUser user;

    public MerchantDocumentsFragment(String id, DocumentsUser user) {
        this.id = id;
        this.user = user;
    }

    /**
     * Compares id first, then user; both fields must be non-null, because a null field in this
     * object makes equals throw NullPointerException.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof MerchantDocumentsFragment)) {
            return false;
        }
        if(!this.id.equals(((MerchantDocumentsFragment)other).id)) {
            return false;
        }
        return this.user.equals(((MerchantDocumentsFragment)other).user) ? true : false;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Matches equals by using both fields: id hash times 31 plus user hash. An id hash of 2 and a
     * user hash of 5 give 67.
     */
    @Override
    public final int hashCode() {
        return this.user.hashCode() + this.id.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "MerchantDocumentsFragment(id=" + this.id + ", user=" + this.user + ')';
    }
}
