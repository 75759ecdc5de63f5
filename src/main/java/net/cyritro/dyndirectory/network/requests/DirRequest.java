/*
 * Request body for directory searches. Gson serializes it to JSON under the @SerializedName names,
 * and the app identifier is set through the base request.
 */
package net.cyritro.dyndirectory.network.requests;

import com.google.gson.annotations.SerializedName;

import net.cyritro.libuniversiacore.PaginationParams;
import net.cyritro.network.requests.BaseRequest;

/**
 * A directory search: the text to look for, in the given locale, one page at a time.
 */
public class DirRequest extends BaseRequest {

    /**
     * Fields left unset stay null. Gson's default configuration, which
     * GsonConverterFactory.create() uses, leaves null fields out of the JSON. So a request with
     * only setFilter("ana") sends filter, but no locale or paginationParams.
     */
    @SerializedName("locale")
    private String locale;

    @SerializedName("filter")
    private String filter;

    @SerializedName("paginationParams")
    private PaginationParams paginationParams;

    public DirRequest(String appIdentifier) {
        super();
        setAppIdentifier(appIdentifier);
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setPaginationParams(PaginationParams paginationParams) {
        this.paginationParams = paginationParams;
    }
}
