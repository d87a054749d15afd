package com.lorroza.android.pushmessaging;

import androidx.annotation.Nullable;

/**
 * Supplies the values a push registration sends: the device id, its push token, and the
 * application's type and version.
 */
public interface PushParamsProvider {

  String getId();

  /**
   * Null when no token has been issued yet.
   */
  @Nullable
  String getToken();

  String getApplicationType();

  String getApplicationVersion();
}
