/*
 * Keeps only the result value of a Hermes response and wraps it in a HermesResult.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.codec.hermes;

import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.hermes.HermesResult;
import com.valmerel.v364sdk.internal.utils.CoreCodec;

import org.apache.commons.lang3.NotImplementedException;

public class HermesResultCodec implements CoreCodec<HermesResponse, HermesResult> {
    @Override
    public HermesResponse decode(HermesResult data) {
        throw new NotImplementedException();
    }

    @Override
    public HermesResult encode(HermesResponse data) {
        // Any other content of the response is dropped, and a null response throws
        // NullPointerException.
        return new HermesResult(data.getResult());
    }
}
