/*
 * Parcelable, Gson-mapped pair of a disclaimer type and its accepted flag. writeToParcel writes
 * the type then the flag, and the Parcel constructor must read them back in that same order.
 */
package net.cyritro.libuniversiaconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LibConnectDisclaimerUserInfo implements Parcelable {

    /**
     * The object Android uses to rebuild instances from a Parcel; it delegates to
     * LibConnectDisclaimerUserInfoCreator.
     */
    public static final Creator<LibConnectDisclaimerUserInfo> CREATOR = new LibConnectDisclaimerUserInfoCreator();

    @SerializedName("type")
    public String mType;

    @SerializedName("accepted")
    public Boolean mAccepted;


    public LibConnectDisclaimerUserInfo(String type, Boolean accepted) {
        mType = type;
        mAccepted = accepted;
    }

    public LibConnectDisclaimerUserInfo(Parcel source){
        this.mType = source.readString();
        // readValue with the Boolean class loader restores a null flag as null, matching
        // writeValue, which accepts null where a primitive write would not.
        this.mAccepted = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Boolean getAccepted() {
        return mAccepted;
    }

    public String getType() {
        return mType;
    }

    public void setAccepted(Boolean accepted) {
        this.mAccepted = accepted;
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public String toString() {
        return "LoginDisclaimerUserInfo{" +
                "mType='" + mType + '\'' +
                ", mAccepted=" + mAccepted +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mType);
        dest.writeValue(this.mAccepted);
    }
}
