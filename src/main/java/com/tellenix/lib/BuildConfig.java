package com.tellenix.lib;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BuildConfig {
  // True if running e2e tests.
  public static final AtomicBoolean IS_E2E_TESTING = new AtomicBoolean(false);
}
