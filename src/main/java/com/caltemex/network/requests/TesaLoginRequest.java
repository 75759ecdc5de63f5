/*
 * Token-bearing request whose deviceOs field is fixed to "1" at construction and exposed read-only
 * through getDeviceOs.
 */
package com.caltemex.network.requests;

import com.google.gson.annotations.SerializedName;

public class TesaLoginRequest extends BaseRequest{

    @SerializedName("deviceOs")
    private final String deviceOs;

    public void TesaLoginRequest(){

    }

    public TesaLoginRequest(String accessToken) {
        super(accessToken);
        deviceOs = "1";
    }

    public String getDeviceOs(){
        return deviceOs;
    }
}
