/*
 * Holds service URLs and a university-token flag parsed by Gson, and can be passed through an
 * Android Parcel. The nullable Boolean is written as a single byte, with 0 for null, 1 for true
 * and 2 for false, and the Parcel constructor decodes it in the same second position. Every getter
 * returns its field as is, except getUnivToken, which turns null into false.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class SeldatroService implements Parcelable {
    public static final Creator<SeldatroService> CREATOR = new Creator<SeldatroService>() {
        @Override
        public SeldatroService createFromParcel(Parcel source) {
            return new SeldatroService(source);
        }

        @Override
        public SeldatroService[] newArray(int size) {
            return new SeldatroService[size];
        }
    };

    /**
     * The field defaults are empty strings and false; after reading from a Parcel the fields hold
     * whatever was written.
     */
    @SerializedName("tuiUrl")
    private String mTuiUrl = "";
    @SerializedName("univToken")
    private Boolean mUnivToken = false;
    @SerializedName("attendanceUrl")
    private String mAttendanceUrl = "";
    @SerializedName("saltoUrl")
    private String mSaltoUrl = "";
    @SerializedName("elatecUrl")
    private String mElatecUrl = "";
    @SerializedName("qrActivationUrl")
    private String mQrActivationUrl = "";
    @SerializedName("iseoUrl")
    private String mIseoUrl = "";

    /**
     * Keeps all the field defaults.
     */
    public SeldatroService() {
        // Default Constructor
    }

    /**
     * The read order must mirror writeToParcel. The byte decodes as 0 to null, 1 to true and any
     * other value, for example 2, to false.
     */
    public SeldatroService(Parcel in) {
        this.mTuiUrl = in.readString();
        byte tmpMUnivToken = in.readByte();
        this.mUnivToken = tmpMUnivToken == 0 ? null : tmpMUnivToken == 1;
        this.mAttendanceUrl = in.readString();
        this.mSaltoUrl = in.readString();
        this.mElatecUrl = in.readString();
        this.mQrActivationUrl = in.readString();
        this.mIseoUrl = in.readString();
    }

    /**
     * The inverse of the decoding in the Parcel constructor: null gives 0, true gives 1 and false
     * gives 2.
     */
    private byte getUnivTokenValue() {
        byte result;
        if (mUnivToken == null) {
            result = 0;
        } else {
            result = (byte) (Boolean.TRUE.equals(mUnivToken) ? 1 : 2);
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAttendanceUrl() {
        return mAttendanceUrl;
    }

    public String getElatecUrl() {
        return mElatecUrl;
    }

    public String getIseoUrl() {
        return mIseoUrl;
    }

    public String getQrActivationUrl() {
        return mQrActivationUrl;
    }

    public String getSaltoUrl() {
        return mSaltoUrl;
    }

    public String getTuiUrl() {
        return mTuiUrl;
    }

    /**
     * Returns false when the flag was read back as null from a Parcel.
     */
    public Boolean getUnivToken() {
        return mUnivToken != null ? mUnivToken : false;
    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SeldatroService{");
        sb.append("mTuiUrl='").append(mTuiUrl).append('\'');
        sb.append(", mUnivToken=").append(mUnivToken);
        sb.append(", mAttendanceUrl='").append(mAttendanceUrl).append('\'');
        sb.append(", mSaltoUrl='").append(mSaltoUrl).append('\'');
        sb.append(", mElatecUrl='").append(mElatecUrl).append('\'');
        sb.append(", mQrActivationUrl='").append(mQrActivationUrl).append('\'');
        sb.append(", mIseoUrl='").append(mIseoUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTuiUrl);
        // Second in the write order, matching the readByte in the Parcel constructor.
        dest.writeByte(getUnivTokenValue());
        dest.writeString(this.mAttendanceUrl);
        dest.writeString(this.mSaltoUrl);
        dest.writeString(this.mElatecUrl);
        dest.writeString(this.mQrActivationUrl);
        dest.writeString(this.mIseoUrl);
    }
}
