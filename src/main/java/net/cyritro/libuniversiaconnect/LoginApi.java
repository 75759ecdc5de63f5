/*
 * Retrofit endpoints: both token logins POST to the same tokens path and differ only in body type,
 * user info uses another version path, and logout returns Void, so no body is parsed.
 */
package net.cyritro.libuniversiaconnect;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface LoginApi {

    @POST("/api/v7/tokens")
    Call<LoginTokensResponse> loginWithTokens(@Body LoginTokensRequest body);

    @POST("/api/v7/tokens")
    Call<LoginTokensResponse> loginWithExtTokens(@Body LoginExtTokensRequest body);

    @POST("/api/v7_8/user_info")
    Call<UserInfoResponse> getUserInfo(@Body UserInfoRequest body);

    @POST("/api/v7/logout")
    Call<Void> logout(@Body LogoutRequest body);

}
