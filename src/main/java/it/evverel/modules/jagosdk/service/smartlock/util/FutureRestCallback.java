/*
 * Lets an asynchronous Retrofit call be awaited through FutureCallback, turning both transport
 * failures and non-2xx replies into JagoRestException.
 */
package it.evverel.modules.jagosdk.service.smartlock.util;

import it.evverel.modules.jagosdk.dto.RestErrorDTO;
import it.evverel.modules.jagosdk.exception.JagoRestException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FutureRestCallback<T> extends FutureCallback<T>
    implements Callback<T> {

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    // A transport failure has no HTTP status, so code 0 and a null error body mark it.
    RestErrorDTO errorDTO = new RestErrorDTO(0, null);
    this.setException(new JagoRestException(errorDTO));
    this.setDone(true);

  }

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    // isSuccessful covers codes 200 to 299; anything else, such as 404, keeps its code and error
    // body.
    if (response.isSuccessful()) {
      this.setResult(response.body());
    } else {
      RestErrorDTO errorDTO = new RestErrorDTO(response.code(), response.errorBody());
      this.setException(new JagoRestException(errorDTO));
    }
    this.setDone(true);
  }
}
