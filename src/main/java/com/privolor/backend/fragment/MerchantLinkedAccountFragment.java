/*
 * Holds a merchant's linked account as id, state, label and accountType, with value equality,
 * hashing and a text form over all four fields.
 */
package com.privolor.backend.fragment;

import com.apollographql.apollo.api.Fragment;
import com.google.android.gms.internal.measurement.o3_2;

import model.LinkedAccountState;
import model.LinkedAccountType;

public final class MerchantLinkedAccountFragment implements Fragment.Data {
    public final LinkedAccountType accountType;
    public final String id;
    public final String label;
    public final LinkedAccountState state;

    /**
     * Arguments come as id, state, label, accountType, which differs from the field declaration
     * order that begins with accountType.
     */
    public MerchantLinkedAccountFragment(String id, LinkedAccountState state, String label, LinkedAccountType accountType) {
        this.id = id;
        this.state = state;
        this.label = label;
        this.accountType = accountType;
    }

    /**
     * Compares id, state, label, then accountType, returning false at the first difference; all
     * four fields must be non-null or equals throws NullPointerException.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof MerchantLinkedAccountFragment)) {
            return false;
        }
        if(!this.id.equals(((MerchantLinkedAccountFragment)other).id)) {
            return false;
        }
        if(!this.state.equals(((MerchantLinkedAccountFragment)other).state)) {
            return false;
        }
        return this.label.equals(((MerchantLinkedAccountFragment)other).label) ? this.accountType.equals(((MerchantLinkedAccountFragment)other).accountType) : false;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Covers the same fields as equals: (id hash times 31 plus state hash) times 31 goes with
     * label into o3_2.k, and accountType's hash is added last.
     */
    @Override
    public final int hashCode() {
        return this.accountType.hashCode() + o3_2.k((this.state.hashCode() + this.id.hashCode() * 0x1F) * 0x1F, 0x1F, this.label);
    }

    @Override
    public final String toString() {
        return "MerchantLinkedAccountFragment(id=" + this.id + ", state=" + this.state + ", label=" + this.label + ", accountType=" + this.accountType + ')';
    }
}
