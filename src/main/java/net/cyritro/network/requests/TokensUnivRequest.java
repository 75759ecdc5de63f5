/*
 * A base request with an optional id under the JSON key "id". The one-argument constructor leaves
 * the id null, while the two-argument constructor sets it along with the token.
 */
package net.cyritro.network.requests;

import com.google.gson.annotations.SerializedName;

public class TokensUnivRequest extends BaseRequest {

    @SerializedName("id")
    private String mId;

    public TokensUnivRequest(String accessToken) {
        super(accessToken);
    }

    public TokensUnivRequest(String accessToken, String id) {
        super(accessToken);
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }
}
