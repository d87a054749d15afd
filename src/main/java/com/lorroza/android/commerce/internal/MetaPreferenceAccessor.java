/*
 * Keeps a per-installation identifier in SharedPreferences under the installationId key. On
 * construction it creates a random UUID when no id is stored, so later reads return a value.
 */
package com.lorroza.android.commerce.internal;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorroza.android.commons.util.Logger;

import java.util.UUID;

@Deprecated
public class MetaPreferenceAccessor {
  private static final Logger LOG = new Logger(MetaPreferenceAccessor.class);

  private final SharedPreferences preferences;

  private static final String INSTALLATION_ID = "installationId";

  public MetaPreferenceAccessor(SharedPreferences preferences) {
    this.preferences = preferences;
    // Running this in the constructor means a fresh accessor already holds an id: an existing
    // non-empty id is kept, while a missing or empty one is replaced.
    initInstallationId();
  }

  /**
   * This should be assigned a UUID that will be used to identify this installation.
   */
  public String getInstallationId() {
    return preferences.getString(INSTALLATION_ID, null);
  }

  public void setInstallationId(String id) {
    preferences.edit().putString(INSTALLATION_ID, id).apply();
  }

  private void initInstallationId() {
    String id = getInstallationId();
    if (TextUtils.isEmpty(id)) {
      setInstallationId(UUID.randomUUID().toString());
    }
  }

}
