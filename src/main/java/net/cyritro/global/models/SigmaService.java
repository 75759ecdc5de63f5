/*
 * Carries an API key, a URL and a three-state token flag that Gson reads from the keys apiKey,
 * apiUrl and univToken, and copies them across a Parcel. The flag is a nullable Boolean, so
 * getSigmaTokenValue packs it into one byte and the parcel constructor unpacks it.
 * hasSigmaUnivToken reads that flag only once the shared AppInfoDataModel instance and its app
 * config exist.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import net.cyritro.global.datamodels.AppInfoDataModel;

public class SigmaService implements Parcelable {

    @SerializedName("apiKey")
    private String sigmaApiKey = "";

    @SerializedName("apiUrl")
    private String sigmaUrl = "";

    @SerializedName("univToken")
    private Boolean sigmaUniversityTokenPresent = false;

    public static final Creator<SigmaService> CREATOR = new Creator<SigmaService>() {
        @Override
        public SigmaService createFromParcel(Parcel in) {
            return new SigmaService(in);
        }

        @Override
        public SigmaService[] newArray(int size) {
            return new SigmaService[size];
        }
    };

    public SigmaService(Parcel in) {
        sigmaApiKey = in.readString();
        sigmaUrl = in.readString();
        byte univTokenByte = in.readByte();
        // Byte 0 restores null and 1 gives true; 2, like any other byte, gives false because it is
        // not equal to 1. Example: a false flag is written as 2 and read back as false.
        sigmaUniversityTokenPresent = (univTokenByte == 0) ? null : (univTokenByte == 1);
    }

    public String getSigmaApiKey() {
        return sigmaApiKey;
    }

    public Boolean getSigmaUniversityTokenPresent() {
        return sigmaUniversityTokenPresent;
    }

    public String getSigmaUrl() {
        return sigmaUrl;
    }

    /**
     * Returns false when the AppInfoDataModel singleton or its config is missing, and also when
     * the flag is null or false, since Boolean.TRUE.equals treats null as not equal.
     */
    public boolean hasSigmaUnivToken() {
        if(AppInfoDataModel.getInstance() != null && AppInfoDataModel.getInstance().getAppConfig() != null) {
            return Boolean.TRUE.equals(getSigmaUniversityTokenPresent());
        } else {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Parcel encoding of the nullable flag: 0 = null, 1 = true, 2 = false
    private byte getSigmaTokenValue() {
        if (sigmaUniversityTokenPresent == null) {
            return 0;
        } else {
            return (byte) (Boolean.TRUE.equals(sigmaUniversityTokenPresent) ? 1 : 2);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sigmaApiKey);
        dest.writeString(sigmaUrl);
        dest.writeByte(getSigmaTokenValue());
    }
}
