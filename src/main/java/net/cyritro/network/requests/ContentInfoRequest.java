/*
 * A request body that names a piece of content by locale, destinyType, key name and widget id, on
 * top of the base token and app fields. All four values come from the constructor and can be
 * replaced afterwards through the setters.
 */
package net.cyritro.network.requests;

import com.google.gson.annotations.SerializedName;

public class ContentInfoRequest extends BaseRequest {
    @SerializedName("locale")
    private String mLocale;

    @SerializedName("destinyType")
    private String mDestinyType;

    @SerializedName("keyName")
    private String mKeyName;

    /**
     * A boxed Integer, so the id may be null; the field is named mId but its JSON key is widgetId.
     */
    @SerializedName("widgetId")
    private Integer mId;

    public ContentInfoRequest(String accessToken, String locale, String destinyType, String keyName, Integer id) {
        super(accessToken);

        mLocale     = locale;
        mDestinyType= destinyType;
        mKeyName    = keyName;
        mId         = id;
    }

    public String getDestinyType() {
        return mDestinyType;
    }

    public Integer getId() {
        return mId;
    }

    public String getKeyName() {
        return mKeyName;
    }

    public String getLocale() {
        return mLocale;
    }

    public void setDestinyType(String destinyType) {
        mDestinyType = destinyType;
    }

    public void setId(Integer id) {
        mId = id;
    }

    public void setKeyName(String keyName) {
        mKeyName = keyName;
    }

    public void setLocale(String locale) {
        mLocale = locale;
    }
}
