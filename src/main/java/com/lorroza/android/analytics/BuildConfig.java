package com.lorroza.android.analytics;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lorroza.android.analytics";
  public static final String BUILD_TYPE = "release";
  // The weekly summary repeats every 7 of these units.
  public static final java.util.concurrent.TimeUnit NOTIFICATION_INSIGHTS_TIME_UNIT = java.util.concurrent.TimeUnit.DAYS;
}
