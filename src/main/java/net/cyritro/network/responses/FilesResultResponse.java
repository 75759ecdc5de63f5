/*
 * Carries one named piece of content, a name string and a content string, which Gson fills from
 * JSON or the setters assign. The two strings are parcelled in name-then-content order. The Parcel
 * constructor reads them into a new instance, and readFromParcel refills an existing one.
 */
package net.cyritro.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FilesResultResponse implements Parcelable{

    @SerializedName("name")
    public String mName;

    @SerializedName("content")
    public String mContent;

    public FilesResultResponse(){ }

    public FilesResultResponse(Parcel in) {
        mName = in.readString();
        mContent = in.readString();
    }

    public static final Creator<FilesResultResponse> CREATOR = new Creator<FilesResultResponse>() {
        @Override
        public FilesResultResponse createFromParcel(Parcel in) {
            return new FilesResultResponse(in);
        }

        @Override
        public FilesResultResponse[] newArray(int size) {
            return new FilesResultResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mContent);
    }

    /**
     * Overwrites both fields in place from a parcel, reading in the same name-then-content order
     * that writeToParcel writes.
     */
    public void readFromParcel(Parcel in){
        mName               = in.readString();
        mContent            = in.readString();
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return "ResultGatherResponse{" +
                "mName='" + mName + '\'' +
                ", mContent='" + mContent + '\'' +
                '}';
    }
}
