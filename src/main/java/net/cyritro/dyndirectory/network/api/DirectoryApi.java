package net.cyritro.dyndirectory.network.api;

import net.cyritro.dyndirectory.network.requests.DirRequest;
import net.cyritro.dyndirectory.network.responses.DirContactsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Directory search on the app's backend: the private directory needs the user's access token, the
 * public one does not.
 */
public interface DirectoryApi {

    @POST("/api/v8/directory")
    Call<DirContactsResponse> searchInPrivDirectory(@Body DirRequest body);

    @POST("/api/v8/directory_public")
    Call<DirContactsResponse> searchInPubDirectory(@Body DirRequest body);
}
