/*
 * Sends only the base fields. toString returns just "DisclaimerRequest{}" and shows no field
 * values.
 */
package net.cyritro.network.requests;

import androidx.annotation.NonNull;

public class DisclaimerRequest extends BaseRequest {
    public DisclaimerRequest(String accessToken) {
        super(accessToken);
    }

    @Override
    @NonNull
    public String toString() {
        return "DisclaimerRequest{" +
                '}';
    }
}
