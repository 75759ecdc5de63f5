/*
 * Holds the HTTP status code and OkHttp response body of a failed REST call.
 */
package it.evverel.modules.jagosdk.dto;

import okhttp3.ResponseBody;

public class RestErrorDTO {
  public int statusCode;
  public ResponseBody responseBody;

  public RestErrorDTO() {
  }

  public RestErrorDTO(int statusCode, ResponseBody responseBody) {
    this.statusCode = statusCode;
    this.responseBody = responseBody;
  }
}
