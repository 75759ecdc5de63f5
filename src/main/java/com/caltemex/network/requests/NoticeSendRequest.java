/*
 * Builds a notice to send for a widget: a token-bearing request with a widget id, a locale and a
 * nested message. The message takes its coordinates as strings and parses them to floats, and it
 * turns an image location into a PNG Base64 string. It is Parcelable and writes a presence byte
 * before each nullable coordinate, so null survives the round trip.
 */
package com.caltemex.network.requests;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.caltemex.utils.images.ImageUtils;

import net.cyritro.libuniversiacore.StringUtils;

public class NoticeSendRequest extends BaseRequest {

    public static final String TAG = "NoticeSendRequest";

    /**
     * A primitive int, so it is sent as 0 when setWidgetId is never called.
     */
    @SerializedName("widgetId")
    private int widgetId;

    @SerializedName("locale")
    private String locale;

    @SerializedName("message")
    private NoticeMessage message;


    public NoticeSendRequest(String accessToken) {
        super(accessToken);
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMessage(NoticeMessage message) {
        this.message = message;
    }

    public static class NoticeMessage implements Parcelable {


        @SerializedName("type")
        private String type;

        @SerializedName("description")
        private String description;

        /**
         * Boxed Float so an unset coordinate stays null rather than 0.
         */
        @SerializedName("locationLat")
        private Float locationLat;

        @SerializedName("locationLong")
        private Float locationLong;

        @SerializedName("locationDescription")
        private String locationDescription;

        @SerializedName("image")
        private String image;

        public NoticeMessage() {

        }

        /**
         * Fields must be read in the order writeToParcel writes them; each coordinate is preceded
         * by a flag byte, with 0 meaning null.
         */
        protected NoticeMessage(Parcel in) {
            type = in.readString();
            description = in.readString();
            if (in.readByte() == 0) {
                locationLat = null;
            } else {
                locationLat = in.readFloat();
            }
            if (in.readByte() == 0) {
                locationLong = null;
            } else {
                locationLong = in.readFloat();
            }
            locationDescription = in.readString();
            image = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(description);
            // Example: a null latitude writes only the byte 0; a latitude of 40.4 writes 1 then
            // 40.4, and the reader takes the float only after seeing a non-zero byte.
            if (locationLat == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(locationLat);
            }
            if (locationLong == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(locationLong);
            }
            dest.writeString(locationDescription);
            dest.writeString(image);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NoticeMessage> CREATOR = new Creator<NoticeMessage>() {
            @Override
            public NoticeMessage createFromParcel(Parcel in) {
                return new NoticeMessage(in);
            }

            @Override
            public NoticeMessage[] newArray(int size) {
                return new NoticeMessage[size];
            }
        };

        public void setType(String type) {
            this.type = type;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Null or empty text leaves the current value; otherwise Float.parseFloat parses it, so
         * "40.41" becomes 40.41f, and text that is not a number throws NumberFormatException.
         */
        public void setLocationLat(String locationLat) {

            if (!StringUtils.isEmptyOrNull(locationLat))
                this.locationLat = Float.parseFloat(locationLat);

        }

        public void setLocationLong(String locationLong) {

            if (!StringUtils.isEmptyOrNull(locationLong))
                this.locationLong = Float.parseFloat(locationLong);

        }

        /**
         * Null or empty descriptions are ignored rather than overwriting an earlier value.
         */
        public void setLocationDescription(String locationDescription) {
            if (!StringUtils.isEmptyOrNull(locationDescription))
                this.locationDescription = locationDescription;
        }

        /**
         * The argument is an image location; it is encoded as PNG, unlike the JPEG used for
         * challenge photos, and stored as Base64. Empty input is ignored.
         */
        public void setImage(String image) {
            if (!StringUtils.isEmptyOrNull(image))
                this.image = ImageUtils.encodeImageToBase64(Bitmap.CompressFormat.PNG, image);
        }
    }
}
