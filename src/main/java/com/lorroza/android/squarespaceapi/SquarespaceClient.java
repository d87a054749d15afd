package com.lorroza.android.squarespaceapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorroza.android.commons.util.Logger;

import io.reactivex.Single;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A class that wraps Retrofitter and provides an easy way to execute synchronous calls.
 */
@Deprecated
public class SquarespaceClient {

  private static final Logger LOG = new Logger("SquarespaceClient");
  protected Retrofitter retrofitter;

  public SquarespaceClient(Retrofitter retrofitter) {
    this.retrofitter = retrofitter;
  }

  /**
   * Gets an api for a specific url and interface class.
   * @param baseUrl the baseUrl of the call
   * @param clazz the class
   * @param <T> the type of the return api
   * @return an api for the baseUrl and class
   */
  public <T> T getApi(String baseUrl, Class<T> clazz) {
    return retrofitter.api(baseUrl, clazz);
  }

  /**
   * Executes the call synchronously and returns Response<T>.  You can get the data response or error response from the
   * returned Response object.  You will almost always want to use hitApi
   */
  private <T> Response<T> hitApiUnchecked(Call<T> call) {
    try {
      Response<T> response = call.execute();

      if (!response.isSuccessful()) {
        LOG.info("NETWORK ERROR CODE " + response.code());
      }

      return response;
    } catch (IOException e) {
      throw new SquarespaceApiException(e);
    }
  }

  private <T> Response<T> hitApiUnchecked(Call<T> call, String curlDescription) {
    // curlDescription is not used
    return hitApiUnchecked(call);
  }

  /**
   * Use this if you care about the json contents of the data response, or what the error was.  It does error handling
   * for you.
   * @throws SquarespaceAuthException
   */
  public <T> Response<T> hitApi(Call<T> call) throws SquarespaceAuthException {
    final Response<T> response = hitApiUnchecked(call);
    return handleResponse(response);
  }

  public <T> Response<T> hitApi(Call<T> call, String curlDescription) throws SquarespaceAuthException {
    final Response<T> response = hitApiUnchecked(call, curlDescription);
    return handleResponse(response);
  }

  public <T> Single<Response<T>> hitApi(Single<Response<T>> single) {
    return single.map(this::handleResponse);
  }

  private <T> Response<T> handleResponse(Response<T> data) throws SquarespaceAuthException {
    if (!data.isSuccessful()) {
      SquarespaceErrorHandler.handleError(data);
    }
    return data;
  }

  @Deprecated
  public JSONObject hitApiForJsonObject(Call<JsonObject> callable, String curlDescription, int attempt) throws SquarespaceAuthException {
    final Response<JsonObject> response = hitApi(callable, curlDescription);
    if (!response.isSuccessful()) {
      try {
        SquarespaceErrorHandler.handleError(response);
      } catch (SquarespaceAuthException ex) {
        throw new RuntimeException(ex);
      }
    }

    final JsonObject jsonObject = response.body();
    return jsonObject == null ? null : JsonTranslator.convert(jsonObject);
  }

  @Deprecated
  public JSONArray hitApiForJsonArray(Call<JsonArray> callable, String curlDescription, int attempt) throws SquarespaceAuthException {
    final Response<JsonArray> data = hitApi(callable, curlDescription);
    return JsonTranslator.convert(data.body());
  }

  @Deprecated
  public JSONObject hitApiForJsonObject(Call<JsonObject> call, String curlDescription) throws SquarespaceAuthException {
    return hitApiForJsonObject(call, curlDescription, 0);
  }

  @Deprecated
  public JSONArray hitApiForJsonArray(Call<JsonArray> callable, String curlDescription) throws SquarespaceAuthException {
    return hitApiForJsonArray(callable, curlDescription, 0);
  }
}
