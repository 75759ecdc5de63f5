/*
 * Search body that can narrow a search by a template flag and by "idSondeo". Both start as null,
 * and Gson leaves null fields out by default until they are set.
 */
package net.cyritro.dynsurveys.network.request;

import com.google.gson.annotations.SerializedName;

public class PollSearchRequest extends PollsBaseRequest {

    @SerializedName("isTemplate")
    private Boolean isTemplate = null;

    @SerializedName("idSondeo")
    private Integer idSondeo = null;

    /**
     * The implicit PollsBaseRequest() call clears the request content before the token is set
     * here.
     */
    public PollSearchRequest(String accessToken) {
        this.setAccessToken(accessToken);
    }

    public boolean isTemplate() {
        // Unset means not a template
        return isTemplate != null && isTemplate;
    }

    public void setTemplate(boolean template) {
        isTemplate = template;
    }

    public Integer getIdSondeo() {
        return idSondeo;
    }

    public void setIdSondeo(Integer idSondeo) {
        this.idSondeo = idSondeo;
    }
}
