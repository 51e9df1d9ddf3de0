/*
 * Collects device identity for a DeviceInfo: a stable id, the model name from the DeviceName
 * library, and a user-visible name read from the Bluetooth adapter.
 */
package com.tellenix.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.provider.Settings;

import com.jaredrummler.android.device.DeviceName;
import com.tellenix.backend.type.DeviceInfo;

public class DeviceUtil
{
    /**
     * Key under which the first id seen is cached in device storage.
     */
    private static final LocalStorage.Key.StringKey PREF_KEY = new LocalStorage.Key.StringKey("deviceUUID");

    public static String getID(Context context)
    {
        LocalStorage deviceStorage = LocalStorage.Companion.named(LocalStorage.Group.DEVICE, context);
        String uuid = deviceStorage.get(PREF_KEY);
        // The Android ID is read only when nothing is cached yet; later calls return the stored
        // value even if the platform id changes.
        if (uuid == null)
        {
            uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // apply writes the value asynchronously, so the id is returned before it is saved to
            // disk.
            deviceStorage.edit().put(PREF_KEY, uuid).apply();
        }
        return uuid;
    }

    private static String getName()
    {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Fallback used when there is no Bluetooth adapter, when its name is null, or when reading
        // it throws NullPointerException.
        String name = "Android device";
        // getName() can NPE so we have to add this try/catch
        try {
            if (adapter != null) {
                String adapterName = adapter.getName();
                if (adapterName != null) {
                    name = adapterName;
                }
            }
        }
        catch (NullPointerException e)
        { /* noop */ }
        return name;
    }

    public static DeviceInfo getDeviceInfo(Context context) {
        return new DeviceInfo(
            getID(context),
            DeviceName.getDeviceName(),
            getName()
        );
    }
}
