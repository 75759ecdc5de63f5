/*
 * Carries one inbox notification from JSON to the screens as a Parcelable. Every boxed field goes
 * through writeValue and readValue, so a null id, date or isFromBank is still null after a round
 * trip. The Parcel constructor reads the fields in the same order that writeToParcel writes them.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A commercial notification of the inbox. The date is in seconds or milliseconds; callers scale
 * dates shorter than 13 digits.
 */
public class CommercialNotification implements Parcelable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("date")
    private Long date;

    @SerializedName("title")
    private String title;

    @SerializedName("body")
    private String body;

    @SerializedName("imgDetail")
    private String imgDetail;

    /**
     * Boxed so that a missing JSON value stays null instead of false; this class exposes it only
     * through isFromBank().
     */
    @SerializedName("isFromBank")
    private Boolean isFromBank;

    public static final Creator<CommercialNotification> CREATOR = new Creator<CommercialNotification>() {
        @Override
        public CommercialNotification createFromParcel(Parcel source) {
            return new CommercialNotification(source);
        }

        @Override
        public CommercialNotification[] newArray(int size) {
            return new CommercialNotification[size];
        }
    };

    public CommercialNotification() {
    }

    protected CommercialNotification(Parcel in) {
        // The cast is needed because readValue returns Object. It holds because writeToParcel
        // wrote an Integer or null at this position.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        date = (Long) in.readValue(Long.class.getClassLoader());
        title = in.readString();
        body = in.readString();
        imgDetail = in.readString();
        isFromBank = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public Long getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImgDetail() {
        return imgDetail;
    }

    /**
     * Treats null as false, so a notification whose JSON had no isFromBank value reports false,
     * just like one that had false.
     */
    public boolean isFromBank() {
        return Boolean.TRUE.equals(isFromBank);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(date);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(imgDetail);
        dest.writeValue(isFromBank);
    }
}
