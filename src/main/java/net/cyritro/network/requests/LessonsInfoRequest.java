package net.cyritro.network.requests;

/**
 * Adds no fields, so the body holds only the base token, app and paging values.
 */
public class LessonsInfoRequest extends BaseRequest {
    public LessonsInfoRequest(String accessToken) {
        super(accessToken);
    }
}
