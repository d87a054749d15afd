/*
 * An OkHttp interceptor that adds a bearer Authorization header to outgoing requests once a token
 * has been set. setAuthToken and clearToken write a volatile field that intercept reads on each
 * request. A change therefore applies to requests started afterwards, whichever thread made it.
 */
package com.lorroza.android.squarespaceapi.interceptors;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthorizationInterceptor implements Interceptor {

  private static final String AUTH_HEADER_KEY = "Authorization";
  private static final String AUTH_HEADER_FORMAT = "Bearer %s";

  private volatile String authHeaderValue;

  public void setAuthToken(String token) {
    // The locale is fixed and the result trimmed, so token "abc" gives "Bearer abc".
    this.authHeaderValue = String.format(Locale.ENGLISH, AUTH_HEADER_FORMAT, token).trim();
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    return executeRequest(chain);
  }

  private Response executeRequest(Interceptor.Chain chain) throws IOException {
    Request request = setAuthHeaderForRequest(chain.request());
    return chain.proceed(request);
  }

  private Request setAuthHeaderForRequest(Request request) {
    if (isAuthTokenValid() && isInternalURL(request)) {
      // The header is added rather than set, so a request that already has an Authorization header
      // keeps it and gains a second one.
      Headers headers = request.headers().newBuilder().add(AUTH_HEADER_KEY, authHeaderValue).build();
      request = request.newBuilder().headers(headers).build();
    }
    return request;
  }

  private boolean isAuthTokenValid() {
    return authHeaderValue != null && !authHeaderValue.isEmpty();
  }

  public void clearToken() {
    authHeaderValue = null;
  }

  // every request is treated as internal
  private boolean isInternalURL(Request request) {
    return true;
  }
}
