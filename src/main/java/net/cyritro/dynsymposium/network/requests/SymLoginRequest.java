/*
 * Builds the login request body that Gson serializes under the keys user_id and authtoken, turning
 * null arguments into empty strings.
 */
package net.cyritro.dynsymposium.network.requests;

import com.google.gson.annotations.SerializedName;

public class SymLoginRequest{

    @SerializedName("user_id")
    private String userId = "";

    @SerializedName("authtoken")
    private String authToken = "";

    public SymLoginRequest(String userId, String authToken) {
        this.userId = userId == null ? "" : userId;
        this.authToken = authToken == null ? "" : authToken;
    }
}
