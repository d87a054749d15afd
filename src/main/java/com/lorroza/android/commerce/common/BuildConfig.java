package com.lorroza.android.commerce.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lorroza.android.commerce.common";
  public static final String BUILD_TYPE = "release";
  public static final String ENVIRONMENT = "PRODUCTION";
}
