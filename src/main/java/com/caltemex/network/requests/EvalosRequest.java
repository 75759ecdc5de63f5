/*
 * Token-bearing request that always sends the provider field with the fixed value "evalos".
 */
package com.caltemex.network.requests;

import com.google.gson.annotations.SerializedName;

public class EvalosRequest extends BaseRequest{

    @SerializedName("provider")
    private final String provider;

    public void EvalosRequest(){

    }

    public EvalosRequest(String accessToken) {
        super(accessToken);
        provider = "evalos";
    }
}
