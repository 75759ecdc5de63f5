/*
 * One survey entry from the list call, holding a title, code, status and access token. Gson fills
 * it from JSON, and it is Parcelable so it can be passed between Android components. The Parcel
 * constructor must read the four strings in the same order that writeToParcel writes them, or the
 * values shift into the wrong fields.
 */
package net.cyritro.dynsurveys.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SurveyListResponse implements Parcelable{

    @SerializedName("title")
    private String title;

    @SerializedName("surveyCode")
    private String surveyCode;

    @SerializedName("status")
    private String status;

    /**
     * This field is public, unlike the others, but it is still mapped to "accessToken";
     * getAccessToken and setAccessToken wrap this same field.
     */
    @SerializedName("accessToken")
    public String mAccessToken;

    /**
     * Reads title, surveyCode, status and then the token, matching writeToParcel; a null that was
     * written comes back as null.
     */
    protected SurveyListResponse(Parcel in) {
        title = in.readString();
        surveyCode = in.readString();
        status = in.readString();
        mAccessToken = in.readString();
    }

    /**
     * Android calls this creator to rebuild single instances and arrays when it reads them from a
     * Parcel.
     */
    public static final Creator<SurveyListResponse> CREATOR = new Creator<SurveyListResponse>() {
        @Override
        public SurveyListResponse createFromParcel(Parcel in) {
            return new SurveyListResponse(in);
        }

        @Override
        public SurveyListResponse[] newArray(int size) {
            return new SurveyListResponse[size];
        }
    };

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The surveyCode
     */
    public String getSurveyCode() {
        return surveyCode;
    }

    /**
     * @param surveyCode The surveyCode
     */
    public void setSurveyCode(String surveyCode) {
        this.surveyCode = surveyCode;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The accessToken
     */
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * @param accessToken The accessToken
     */
    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
    }


    @Override
    public int describeContents() {
        // Nothing here holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the read order in the Parcel constructor, so a new field must go at the
        // same position in both.
        dest.writeString(title);
        dest.writeString(surveyCode);
        dest.writeString(status);
        dest.writeString(mAccessToken);
    }
}
