/*
 * Result of the create call, holding a code and an access token. Gson fills it, and it is
 * Parcelable so it can travel between Android components. It offers only getters.
 */
package net.cyritro.dynsurveys.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SurveyResponse implements Parcelable{

    @SerializedName("code")
    private String code;

    @SerializedName("accessToken")
    public String mAccessToken;

    /**
     * Must read in the order writeToParcel writes: the code first, then the token.
     */
    protected SurveyResponse(Parcel in) {
        code = in.readString();
        mAccessToken = in.readString();
    }

    public static final Creator<SurveyResponse> CREATOR = new Creator<SurveyResponse>() {
        @Override
        public SurveyResponse createFromParcel(Parcel in) {
            return new SurveyResponse(in);
        }

        @Override
        public SurveyResponse[] newArray(int size) {
            return new SurveyResponse[size];
        }
    };

    /**
     * @return The code
     */
    public String getCode() {
        return code;
    }

    /**
     * @return The accessToken
     */
    public String getAccessToken() {
        return mAccessToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(mAccessToken);
    }
}
