/*
 * Runs a Retrofit call synchronously on the calling thread and returns its body, converting I/O
 * failures and non-2xx replies into JagoRestException.
 */
package it.evverel.modules.jagosdk.service.smartlock.util;

import it.evverel.modules.jagosdk.dto.RestErrorDTO;
import it.evverel.modules.jagosdk.exception.JagoRestException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class RestRequest<T> {

  private Call<T> call;

  public RestRequest(Call<T> serviceCall) {
    this.call = serviceCall;
  }

  public T execute() throws JagoRestException {
    try {
      Response<T> resp = this.call.execute();
      // A reply such as 500 throws with that code and the error body instead of returning.
      if (!resp.isSuccessful()) {
        RestErrorDTO errorDTO = new RestErrorDTO(resp.code(), resp.errorBody());
        throw new JagoRestException(errorDTO);
      }
      return resp.body();
    } catch (IOException io) {
      // An I/O failure has no status, so it is reported as code 0 with no body, the same marker
      // FutureRestCallback uses.
      RestErrorDTO errorDTO = new RestErrorDTO(0, null);
      throw new JagoRestException(errorDTO);
    }
  }
}
