/*
 * Holds one user-field string, read by Gson from "userField", that can be set directly, parcelled,
 * and restored either as a new object or into an existing one. ThirdPartyServices.isSpecActive
 * treats a non-empty value here as the service being on.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpecService implements Parcelable {

    @SerializedName("userField")
    private String mUserField = "";

    public static final Creator<SpecService> CREATOR = new Creator<SpecService>() {
        @Override
        public SpecService createFromParcel(Parcel source) {
            return new SpecService(source);
        }

        @Override
        public SpecService[] newArray(int size) {
            return new SpecService[size];
        }
    };

    public static final String SPEC_DNI = "dni";

    public static final String SPEC_NIA = "nia";

    public SpecService() {
    }

    public SpecService(Parcel in) {
        mUserField = in.readString();
    }

    public String getUserField() {
        return mUserField;
    }

    public void readFromParcel(Parcel in) {
        mUserField = in.readString();
    }

    /**
     * Accepts any value, including null or an empty string, and isSpecActive reads either of those
     * as inactive.
     */
    public void setUserField(String userField) {
        mUserField = userField;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUserField);
    }
}
