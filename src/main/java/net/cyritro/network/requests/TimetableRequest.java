package net.cyritro.network.requests;

/**
 * Adds no fields, so the body holds only the base token, app and paging values.
 */
public class TimetableRequest extends BaseRequest {
    public TimetableRequest(String accessToken) {
        super(accessToken);
    }
}
