package com.privolor.business;

import android.content.ContentResolver;
import android.provider.Settings;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * Robolectric's device has no ANDROID_ID, which every real device has: this one reports a fixed id
 * from the start, before the Application is created (robolectric.properties names this shadow).
 */
@Implements(Settings.Secure.class)
public class DeviceSettings extends ShadowSettings.ShadowSecure {
  @Implementation
  protected static String getString(ContentResolver resolver, String name) {
    return Settings.Secure.ANDROID_ID.equals(name) ? "5f3c9a7d2e1b4c60" : ShadowSettings.ShadowSecure.getString(resolver, name);
  }
}
