/*
 * Converts a merchant document entry between its JSON response form and a
 * MerchantDocumentEntryFragment object, through one shared stateless INSTANCE. fromJson and toJson
 * are the Adapter entry points and only forward to the static read and write, which callers may
 * also use directly. read takes the object's fields in whatever order they arrive and matches each
 * against RESPONSE_NAMES. It builds the result only after the field loop ends, while write emits
 * the fields in a fixed order.
 */
package com.privolor.backend.fragment;

import collections.Lists;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import com.privolor.backend.type.IdPhotoStatus;
import com.privolor.backend.type.IdPhotoType;
import com.privolor.backend.type.IdPhotoTypeParser;

import java.util.List;

import adapterutil.FragmentUtil;

import enumadapters.EnumAdapters;

import model.CaptureMethod;
import model.CaptureMethodAdapter;

public final class MerchantDocumentEntryFragmentImpl_ResponseAdapter$MerchantDocumentEntryFragment implements Adapter {
    public static final MerchantDocumentEntryFragmentImpl_ResponseAdapter$MerchantDocumentEntryFragment INSTANCE;

    /**
     * Field names in the exact order the case numbers in read expect: position 0 is id and
     * position 13 is captureMethod. Inserting or reordering a name shifts every later index, so
     * the switch in read must be renumbered with it.
     */
    public static final List RESPONSE_NAMES;

    static {
        INSTANCE = new MerchantDocumentEntryFragmentImpl_ResponseAdapter$MerchantDocumentEntryFragment();
        RESPONSE_NAMES = Lists.asList(new String[]{"id", "type", "name", "isRequired", "url", "photosUrls", "isOutstanding", "status", "rejectionReason", "walletId", "mimetype", "isPortrait", "isMultipage", "captureMethod"});
    }

    @Override  // com.apollographql.apollo.api.Adapter
    public final Object fromJson(JsonReader reader, CustomScalarAdapters adapters) {
        return read(reader, adapters);
    }

    /**
     * Keeps one local per field, each null until its name is seen; a field that appears twice
     * keeps the last value read. The method returns only after the switch, once selectName yields
     * an index that has no case.
     */
    public static MerchantDocumentEntryFragment read(JsonReader reader, CustomScalarAdapters adapters) {
        Boolean isOutstanding = null;
        String id = null;
        IdPhotoType type = null;
        String name = null;
        Boolean isRequired = null;
        String url = null;
        List photosUrls = null;
        IdPhotoStatus status = null;
        String rejectionReason = null;
        String walletId = null;
        String mimetype = null;
        Boolean isPortrait = null;
        Boolean isMultipage = null;
        CaptureMethod captureMethod = null;
        while(true) {
            // selectName gives the position of the next field name within RESPONSE_NAMES; each
            // case reads that one value and continues with the next name.
            switch(reader.selectName(RESPONSE_NAMES)) {
                case 0: {
                    id = Adapters.StringAdapter.fromJson(reader, adapters);
                    continue;
                }
                case 1: {
                    // Unlike status, type is read as a plain string with no nullable wrapper and
                    // is turned into an IdPhotoType by IdPhotoTypeParser.
                    String rawType = reader.nextString();
                    type = IdPhotoTypeParser.rawValue(rawType);
                    continue;
                }
                case 2: {
                    name = Adapters.StringAdapter.fromJson(reader, adapters);
                    continue;
                }
                case 3: {
                    isRequired = Adapters.NullableBooleanAdapter.fromJson(reader, adapters);
                    continue;
                }
                case 4: {
                    url = Adapters.NullableStringAdapter.fromJson(reader, adapters);
                    continue;
                }
                case 5: {
                    // photosUrls may be null as a whole, but each element goes through the
                    // non-null StringAdapter.
                    photosUrls = (List)Adapters._nullable(Adapters._list(Adapters.StringAdapter)).fromJson(reader, adapters);
                    continue;
                }
                case 6: {
                    isOutstanding = Adapters.BooleanAdapter.fromJson(reader, adapters);
                    continue;
                }
                case 7: {
                    status = (IdPhotoStatus)Adapters._nullable(EnumAdapters.ID_PHOTO_STATUS).fromJson(reader, adapters);
                    continue;
                }
                case 8: {
                    rejectionReason = Adapters.NullableStringAdapter.fromJson(reader, adapters);
                    continue;
                }
                case 9: {
                    walletId = Adapters.NullableStringAdapter.fromJson(reader, adapters);
                    continue;
                }
                case 10: {
                    mimetype = Adapters.NullableStringAdapter.fromJson(reader, adapters);
                    continue;
                }
                case 11: {
                    isPortrait = Adapters.NullableBooleanAdapter.fromJson(reader, adapters);
                    continue;
                }
                case 12: {
                    isMultipage = Adapters.NullableBooleanAdapter.fromJson(reader, adapters);
                    continue;
                }
                case 13: {
                    // captureMethod is a nested object read by CaptureMethodAdapter and may be
                    // null.
                    captureMethod = (CaptureMethod)Adapters._nullable(Adapters._obj(CaptureMethodAdapter.INSTANCE, true)).fromJson(reader, adapters);
                    continue;
                }
            }
            // Only id, type, name and isOutstanding are required, checked in this order so the
            // first absent one is the field reported by FragmentUtil.missingField. The other ten
            // may stay null: a response holding just the four required fields yields an object
            // whose url, status and captureMethod are all null.
            if(id == null) {
                throw FragmentUtil.missingField(reader, "id");
            }
            if(type == null) {
                throw FragmentUtil.missingField(reader, "type");
            }
            if(name == null) {
                throw FragmentUtil.missingField(reader, "name");
            }
            if(isOutstanding == null) {
                throw FragmentUtil.missingField(reader, "isOutstanding");
            }
            return new MerchantDocumentEntryFragment(id, type, name, isRequired, url, photosUrls, isOutstanding, status, rejectionReason, walletId, mimetype, isPortrait, isMultipage, captureMethod);
        }
    }

    @Override  // com.apollographql.apollo.api.Adapter
    public final void toJson(JsonWriter writer, CustomScalarAdapters adapters, Object value) {
        // value must be a MerchantDocumentEntryFragment, or the cast throws ClassCastException.
        write(writer, adapters, ((MerchantDocumentEntryFragment)value));
    }

    /**
     * Writes a name before each value but never opens or closes an object, so the writer must
     * already be positioned inside one.
     */
    public static void write(JsonWriter writer, CustomScalarAdapters adapters, MerchantDocumentEntryFragment fragment) {
        writer.name("id");
        Adapters.StringAdapter.toJson(writer, adapters, fragment.getId());
        writer.name("type");
        // getType must be non-null here; read guarantees that, but an object built elsewhere with
        // a null type fails at getRawValue.
        writer.value(fragment.getType().getRawValue());
        writer.name("name");
        Adapters.StringAdapter.toJson(writer, adapters, fragment.getName());
        writer.name("isRequired");
        Adapters.NullableBooleanAdapter.toJson(writer, adapters, fragment.isRequired());
        writer.name("url");
        Adapters.NullableStringAdapter.toJson(writer, adapters, fragment.getUrl());
        writer.name("photosUrls");
        Adapters._nullable(Adapters._list(Adapters.StringAdapter)).toJson(writer, adapters, fragment.getPhotosUrls());
        writer.name("isOutstanding");
        FragmentUtil.writeRequired(fragment.isOutstanding(), Adapters.BooleanAdapter, writer, adapters, "status");
        Adapters._nullable(EnumAdapters.ID_PHOTO_STATUS).toJson(writer, adapters, fragment.getStatus());
        writer.name("rejectionReason");
        Adapters.NullableStringAdapter.toJson(writer, adapters, fragment.getRejectionReason());
        writer.name("walletId");
        Adapters.NullableStringAdapter.toJson(writer, adapters, fragment.getWalletId());
        writer.name("mimetype");
        Adapters.NullableStringAdapter.toJson(writer, adapters, fragment.getMimetype());
        writer.name("isPortrait");
        Adapters.NullableBooleanAdapter.toJson(writer, adapters, fragment.isPortrait());
        writer.name("isMultipage");
        Adapters.NullableBooleanAdapter.toJson(writer, adapters, fragment.isMultipage());
        writer.name("captureMethod");
        Adapters._nullable(Adapters._obj(CaptureMethodAdapter.INSTANCE, true)).toJson(writer, adapters, fragment.getCaptureMethod());
    }
}
