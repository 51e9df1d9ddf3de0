/*
 * Converts a merchant notice between JSON and MerchantNoticeFragment through one shared stateless
 * INSTANCE. fromJson and toJson only forward to the static read and write. read collects six
 * fields by matching names against RESPONSE_NAMES and validates them when the field loop ends.
 * write emits them in a fixed order with the same names.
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

import enumadapters.EnumAdapters;

public final class MerchantNoticeFragmentImpl_ResponseAdapter$MerchantNoticeFragment implements Adapter {
    public static final MerchantNoticeFragmentImpl_ResponseAdapter$MerchantNoticeFragment INSTANCE;

    public static final List RESPONSE_NAMES;

    static {
        INSTANCE = new MerchantNoticeFragmentImpl_ResponseAdapter$MerchantNoticeFragment();
        // Positions must match the index tests in read: 0 actionText, 1 description, 2
        // dismissible, 3 title, 4 displayScreens, 5 actionUri.
        RESPONSE_NAMES = Lists.asList(new String[]{"actionText", "description", "dismissible", "title", "displayScreens", "actionUri"});
    }

    @Override  // com.apollographql.apollo.api.Adapter
    public final Object fromJson(JsonReader reader, CustomScalarAdapters adapters) {
        return read(reader, adapters);
    }

    /**
     * dismissible is kept as a boxed Boolean so that null can mean not yet seen, which a primitive
     * could not express.
     */
    public static MerchantNoticeFragment read(JsonReader reader, CustomScalarAdapters adapters) {
        Boolean dismissible = null;
        String actionText = null;
        String description = null;
        String title = null;
        List displayScreens = null;
        String actionUri = null;
        while(true) {
            int index = reader.selectName(RESPONSE_NAMES);
            // The actionText branch continues explicitly, while the others reach the end of the
            // loop body; both paths return to selectName for the next name.
            if(index == 0) {
                actionText = Adapters.StringAdapter.fromJson(reader, adapters);
                continue;
            }
            if(index == 1) {
                description = Adapters.StringAdapter.fromJson(reader, adapters);
            }
            else if(index == 2) {
                dismissible = Adapters.BooleanAdapter.fromJson(reader, adapters);
            }
            else if(index == 3) {
                title = Adapters.StringAdapter.fromJson(reader, adapters);
            }
            else if(index == 4) {
                // displayScreens must be a non-null list, each element decoded by
                // EnumAdapters.DISPLAY_SCREEN.
                displayScreens = Adapters._list(EnumAdapters.DISPLAY_SCREEN).fromJson(reader, adapters);
            }
            else if(index == 5) {
                // actionUri is the only field that may be absent or null.
                actionUri = Adapters.NullableStringAdapter.fromJson(reader, adapters);
            }
            else {
                // Reached when selectName gives an index outside 0 to 5. Five fields are required
                // and checked in order, so a response missing both title and displayScreens
                // reports title.
                if(actionText == null) {
                    throw FragmentUtil.missingField(reader, "actionText");
                }
                if(description == null) {
                    throw FragmentUtil.missingField(reader, "description");
                }
                if(dismissible == null) {
                    throw FragmentUtil.missingField(reader, "dismissible");
                }
                // Unboxed only after the null check, so a missing dismissible is reported as a
                // missing field rather than as a NullPointerException.
                boolean dismissibleValue = dismissible;
                if(title == null) {
                    throw FragmentUtil.missingField(reader, "title");
                }
                if(displayScreens == null) {
                    throw FragmentUtil.missingField(reader, "displayScreens");
                }
                return new MerchantNoticeFragment(actionText, description, dismissibleValue, title, displayScreens, actionUri);
            }
        }
    }

    @Override  // com.apollographql.apollo.api.Adapter
    public final void toJson(JsonWriter writer, CustomScalarAdapters adapters, Object value) {
        // value must be a MerchantNoticeFragment, or the cast throws ClassCastException.
        write(writer, adapters, ((MerchantNoticeFragment)value));
    }

    /**
     * Writes names and values in RESPONSE_NAMES order into an object the caller must already have
     * opened.
     */
    public static void write(JsonWriter writer, CustomScalarAdapters adapters, MerchantNoticeFragment fragment) {
        writer.name("actionText");
        Adapters.StringAdapter.toJson(writer, adapters, fragment.getActionText());
        writer.name("description");
        Adapters.StringAdapter.toJson(writer, adapters, fragment.getDescription());
        writer.name("dismissible");
        FragmentUtil.writeRequired(fragment.getDismissible(), Adapters.BooleanAdapter, writer, adapters, "title");
        Adapters.StringAdapter.toJson(writer, adapters, fragment.getTitle());
        writer.name("displayScreens");
        Adapters._list(EnumAdapters.DISPLAY_SCREEN).toJson(writer, adapters, fragment.getDisplayScreens());
        writer.name("actionUri");
        Adapters.NullableStringAdapter.toJson(writer, adapters, fragment.getActionUri());
    }
}
