/*
 * Holds login-related settings that Gson fills from the JSON keys named in the annotations, and
 * that travel between Android components as a Parcel. The parcel constructor and writeToParcel
 * must handle the two flags and the URL string in the same order, so a new field has to be added
 * to both together.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class RemoteConfig implements Parcelable {

    @SerializedName("hasLocalAuthentication")
    public boolean hasLocalAuthentication = false;

    @SerializedName("externalLogin")
    public boolean externalLogin = false;

    @SerializedName("urlLoginExterno")
    public String urlLoginExterno ="";


    /**
     * Reads the fields in the exact order writeToParcel writes them; each flag comes back true for
     * any nonzero byte.
     */
    public RemoteConfig(Parcel parcel) {
        hasLocalAuthentication = parcel.readByte() != 0;
        externalLogin = parcel.readByte() != 0;
        urlLoginExterno = parcel.readString();
    }

    public static final Creator<RemoteConfig> CREATOR = new Creator<RemoteConfig>() {
        @Override
        public RemoteConfig createFromParcel(Parcel in) {
            return new RemoteConfig(in);
        }

        @Override
        public RemoteConfig[] newArray(int size) {
            return new RemoteConfig[size];
        }
    };

    /**
     * Returns the primitive field autoboxed, so the result is never null.
     */
    public Boolean isExternalLogin(){return externalLogin;}

    public Boolean isHasLocalAuthentication() { return hasLocalAuthentication; }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RemoteConfig{");
        sb.append("hasLocalAuthentication=").append(hasLocalAuthentication);
        sb.append(", externalLogin=").append(externalLogin);
        // The URL is wrapped in single quotes so an empty value shows as '' instead of vanishing
        // from the text.
        sb.append(", urlLoginExterno='").append(urlLoginExterno).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hasLocalAuthentication ? 1 : 0));
        dest.writeByte((byte) (externalLogin ? 1 : 0));
        dest.writeString(urlLoginExterno);
    }
}
