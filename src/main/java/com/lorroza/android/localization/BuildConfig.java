package com.lorroza.android.localization;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lorroza.android.localization";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_I18N_ENABLED = false;
}
