/*
 * Keeps the OAuth token inside a JSON object held by SecureTokenStore, under the key "oAuthToken".
 * Reads return null when the stored text is null, empty or unparseable, or lacks the key. Writes
 * merge into the object already stored, so its other keys survive.
 */
package com.lorroza.android.squarespaceapi;

import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.tokenstore.SecureTokenStore;

import org.json.JSONObject;

class TokenManager {

  private static final String O_AUTH_TOKEN_KEY = "oAuthToken";
  private static final Logger LOG = new Logger(TokenManager.class);
  private final SecureTokenStore secureTokenStore;

  TokenManager(SecureTokenStore secureTokenStore) {
    this.secureTokenStore = secureTokenStore;
  }

  String getOAuthToken() throws Exception {
    String tokenJson = secureTokenStore.retrieveAuthToken();

    if (tokenJson != null && !tokenJson.isEmpty()) {
      try {
        final JSONObject jsonObject = new JSONObject(tokenJson);
        if (jsonObject.has(O_AUTH_TOKEN_KEY)) {
          return jsonObject.getString(O_AUTH_TOKEN_KEY);
        }
      } catch (Exception e) {
        // a malformed stored token is treated as missing
      }
    }
    return null;
  }

  void setOAuthToken(String token) throws Exception {
    final String tokenJson = secureTokenStore.retrieveAuthToken();
    JSONObject jsonObject;

    // Stored {"a":1} becomes {"a":1,"oAuthToken":"t"}, while stored text that is not valid JSON is
    // replaced by {"oAuthToken":"t"}.
    if (tokenJson != null && !tokenJson.isEmpty()) {
      try {
        jsonObject = new JSONObject(tokenJson);
      } catch (Exception e) {
        jsonObject = new JSONObject();
      }
    } else {
      jsonObject = new JSONObject();
    }

    jsonObject.put(O_AUTH_TOKEN_KEY, token);
    secureTokenStore.storeAuthToken(jsonObject.toString());
  }

  void clearAll() {
    secureTokenStore.clearAuthToken();
  }
}
