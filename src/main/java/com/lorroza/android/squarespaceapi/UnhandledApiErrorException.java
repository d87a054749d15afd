/*
 * Wraps an unsuccessful Retrofit response in a runtime exception built by the static factory. The
 * factory reads the error body once and keeps a rebuilt copy on the exception for getResponse. It
 * turns a second copy into a Throwable cause holding the status code, the raw response's text and
 * the body. Failures while building are logged, and the exception is still returned.
 */
package com.lorroza.android.squarespaceapi;

import com.lorroza.android.commons.util.Logger;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class UnhandledApiErrorException extends RuntimeException {

  private static final Logger LOG = new Logger("UnhandledApiErrorException");

  private Response response;

  private UnhandledApiErrorException(Response response, Throwable cause) {
    super("Unhandled API error", cause);
    this.response = response;
  }

  public Response getResponse() {
    return response;
  }

  public static UnhandledApiErrorException buildUnhandledApiException(Response response) {
    // Both stay null when the response or its error body is null, so getResponse then returns
    // null.
    Response errorResponse = null;
    Throwable cause = null;
    try {
      if (response != null && response.errorBody() != null) {
        final String errorBodyAsString = response.errorBody().string();

        // the error body can only be read once, so it is rebuilt for each response
        ResponseBody body = ResponseBody.create(response.errorBody().contentType(), errorBodyAsString);
        errorResponse = Response.error(body, response.raw());

        body = ResponseBody.create(response.errorBody().contentType(), errorBodyAsString);
        Response errorCauseResponse = Response.error(body, response.raw());
        cause = getAPIErrorCause(errorCauseResponse);
      }
    } catch (Exception e) {
      LOG.error("Error building UnhandledApiException", e);
    }

    return new UnhandledApiErrorException(errorResponse, cause);
  }

  private static Throwable getAPIErrorCause(Response response) {
    int statusCode = -1;
    if (response != null) {
      try {
        statusCode = response.code();
        String body = "";
        if (response.errorBody() != null)
          body = response.errorBody().string();

        String url = "";
        if (response.raw() != null) {
          url = response.raw().toString();
        }
        // The body goes in the inner cause, so the chain shows status and raw response first and
        // "error body: ..." one level down.
        return new Throwable("status code: " + statusCode + " url: " + url, new Throwable("error body: " + body));
      } catch (Exception e) {
        LOG.error("Error building details", e);
      }
    }
    // Fallback when response is null (code stays -1) or when building the detailed message threw.
    return new Throwable("status code: " + statusCode);
  }
}
