/*
 * Converts a merchant linked account between JSON and MerchantLinkedAccountFragment through one
 * shared stateless INSTANCE. fromJson and toJson only forward to the static read and write. read
 * matches each incoming field name against RESPONSE_NAMES and collects the four values. It builds
 * the object once the field loop ends, and write emits the same four names in a fixed order.
 */
package com.privolor.backend.fragment;

import collections.Lists;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;

import java.util.List;

import adapterutil.FragmentUtil;

import model.LinkedAccountState;
import model.LinkedAccountStateAdapter;
import model.LinkedAccountType;
import model.LinkedAccountTypeAdapter;

public final class MerchantLinkedAccountFragmentImpl_ResponseAdapter$MerchantLinkedAccountFragment implements Adapter {
    public static final MerchantLinkedAccountFragmentImpl_ResponseAdapter$MerchantLinkedAccountFragment INSTANCE;

    public static final List RESPONSE_NAMES;

    static {
        MerchantLinkedAccountFragmentImpl_ResponseAdapter$MerchantLinkedAccountFragment adapter = new MerchantLinkedAccountFragmentImpl_ResponseAdapter$MerchantLinkedAccountFragment();
        INSTANCE = adapter;
        // Index order used by the branches in read: 0 id, 1 state, 2 label, 3 accountType;
        // changing this list means changing those index tests too.
        RESPONSE_NAMES = Lists.asList(new String[]{"id", "state", "label", "accountType"});
    }

    @Override  // com.apollographql.apollo.api.Adapter
    public final Object fromJson(JsonReader reader, CustomScalarAdapters adapters) {
        return read(reader, adapters);
    }

    /**
     * Every field starts null and is filled when its name arrives, with a repeated name keeping
     * its last value. The loop exits only through the final else, when selectName gives an index
     * outside 0 to 3.
     */
    public static MerchantLinkedAccountFragment read(JsonReader reader, CustomScalarAdapters adapters) {
        String id = null;
        LinkedAccountState state = null;
        String label = null;
        LinkedAccountType accountType = null;
        while(true) {
            // The nested tests route index 0 to id, 3 to accountType, 2 to label in the inner else
            // and 1 to state in the outer else; every branch then loops back to selectName.
            int index = reader.selectName(RESPONSE_NAMES);
            if(index == 0) {
                id = Adapters.StringAdapter.fromJson(reader, adapters);
            }
            else if(index != 1) {
                if(index != 2) {
                    if(index == 3) {
                        accountType = (LinkedAccountType)Adapters._obj(LinkedAccountTypeAdapter.INSTANCE, true).fromJson(reader, adapters);
                    }
                    else {
                        // All four fields are required, and the first missing one in the order id,
                        // state, label, accountType is the field named in the thrown error.
                        if(id == null) {
                            throw FragmentUtil.missingField(reader, "id");
                        }
                        if(state == null) {
                            throw FragmentUtil.missingField(reader, "state");
                        }
                        if(label == null) {
                            throw FragmentUtil.missingField(reader, "label");
                        }
                        if(accountType == null) {
                            throw FragmentUtil.missingField(reader, "accountType");
                        }
                        return new MerchantLinkedAccountFragment(id, state, label, accountType);
                    }
                }
                else {
                    label = Adapters.StringAdapter.fromJson(reader, adapters);
                }
            }
            else {
                // state and accountType are nested objects decoded by their own adapters rather
                // than plain strings.
                state = (LinkedAccountState)Adapters._obj(LinkedAccountStateAdapter.INSTANCE, true).fromJson(reader, adapters);
            }
        }
    }

    @Override  // com.apollographql.apollo.api.Adapter
    public final void toJson(JsonWriter writer, CustomScalarAdapters adapters, Object value) {
        // value must be a MerchantLinkedAccountFragment, or the cast throws ClassCastException.
        write(writer, adapters, ((MerchantLinkedAccountFragment)value));
    }

    /**
     * Writes a name before each value without opening or closing an object, so the caller must
     * have the writer inside one; state and accountType go through the same adapters read uses.
     */
    public static void write(JsonWriter writer, CustomScalarAdapters adapters, MerchantLinkedAccountFragment fragment) {
        writer.name("id");
        Adapters.StringAdapter.toJson(writer, adapters, fragment.getId());
        writer.name("state");
        Adapters._obj(LinkedAccountStateAdapter.INSTANCE, true).toJson(writer, adapters, fragment.state);
        writer.name("label");
        Adapters.StringAdapter.toJson(writer, adapters, fragment.label);
        writer.name("accountType");
        Adapters._obj(LinkedAccountTypeAdapter.INSTANCE, true).toJson(writer, adapters, fragment.accountType);
    }
}
