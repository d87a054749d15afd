package com.lorroza.android.squarespaceapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.lorroza.android.squarespaceapp";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 2550102;

  public static final String VERSION_NAME = "2.55.1";

  public static final String AUTH_V2_CLIENT_ID_PROD = "YOUR_AUTH_V2_CLIENT_ID_PROD";

  public static final String AUTH_V2_CLIENT_ID_STAGE = "YOUR_AUTH_V2_CLIENT_ID_STAGE";

  public static final String OAUTH_CLIENT_ID_LOCAL = "YOUR_OAUTH_CLIENT_ID_LOCAL";

  public static final String OAUTH_CLIENT_ID_RELEASE = "YOUR_OAUTH_CLIENT_ID_RELEASE";

  public static final String OAUTH_CLIENT_ID_STAGE = "YOUR_OAUTH_CLIENT_ID_STAGE";

  public static final String OAUTH_REDIRECT_SCHEMA = "squarespace-app";

  public static final String OVERRIDE_EDITOR_URL = "";

  public static final String APPLICATION_HEADER = "SquarespaceApp/2.55.1";

  public static final String PLAYSTORE_ID = "com.lorroza.android.squarespaceapp";

  public static final String SERVER_URL = "lorroza.com";

  public static final String SERVER_URL_SCHEME = "https";

  public static final String MEDIA_SERVICE_SUB_DOMAIN = "media-api";

  public static final String APPLICATION_NAME = "Squarespace";

  public static final String ENVIRONMENT = "PRODUCTION";

  public static final String ZENDESK_APP_ID = "YOUR_ZENDESK_APP_ID";

  public static final String ZENDESK_OAUTH_CLIENT_ID = "YOUR_ZENDESK_OAUTH_CLIENT_ID";

  public static final String ZENDESK_URL = "https://mobile-apps.zendesk.com/hc/en-us/";

  public static final String ZENDESK_APP_TAG = "squarespace-app-android";

  public static final String APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

  public static final boolean SHOULD_ENABLE_TRACKER = true;

  public static final String ZENDESK_FEEDBACK_TAG = "sup_i_squarespaceapp_feedback_app";

  public static final String ZENDESK_HELP_OVERRIDE_URL = "https://support.lorroza.com/hc/en-us/articles/360002093708";

  public static final int[] NOTIFICATION_UNSAVED_CHANGES_INTERVALS = new int[] {60};

  public static final String JS_MAIN_MODULE = "index.android.js";

  public static final boolean PERFORMANCE_MONITORING_ENABLED = true;
}
