package com.privolor.monitoring;

/**
 * Build constants of the monitoring module.
 */
public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
}
