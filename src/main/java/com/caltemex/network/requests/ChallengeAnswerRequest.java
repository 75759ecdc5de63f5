/*
 * Carries a user's answer to a challenge: a token-bearing request with one nested attributes
 * object holding a free-text response, a chosen option id and an optional photo. The attributes
 * and photo classes are Parcelable so they can be passed between Android components. Each writes
 * its fields in the same order its Parcel constructor reads them back. The photo stores image data
 * as a Base64 string, produced from an image location when setFileData is called.
 */
package com.caltemex.network.requests;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.caltemex.utils.images.ImageUtils;

import net.cyritro.libuniversiacore.StringUtils;

/**
 * The token comes from RequestManager; the attributes stay null until
 * setChallengeResponseAttributes is called.
 */
public class ChallengeAnswerRequest extends BaseRequest {

    @SerializedName("challengeResponseAttributes")
    private ChallengeResponseAttributes challengeResponseAttributes;

    public ChallengeAnswerRequest(String accessToken){
        super(accessToken);
    }

    public ChallengeResponseAttributes getChallengeResponseAttributes() {
        return challengeResponseAttributes;
    }

    public void setChallengeResponseAttributes(ChallengeResponseAttributes challengeResponseAttributes) {
        this.challengeResponseAttributes = challengeResponseAttributes;
    }

    public static class ChallengeResponseAttributes implements Parcelable {

        @SerializedName("responseText")
        private String responseText;
        @SerializedName("challengeOptionId")
        private String challengeOptionId;
        @SerializedName("photo")
        private ChallengePhoto photo;

        public ChallengeResponseAttributes(){

        }

        /**
         * Reads in the exact order writeToParcel writes: response text, option id, then photo;
         * changing one side without the other misreads the parcel.
         */
        protected ChallengeResponseAttributes(Parcel in) {
            responseText = in.readString();
            challengeOptionId = in.readString();
            // The photo's class loader is passed so readParcelable can resolve the nested type; a
            // null photo round-trips as null.
            photo = in.readParcelable(ChallengePhoto.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(responseText);
            dest.writeString(challengeOptionId);
            dest.writeParcelable(photo, flags);
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getResponseText() {
            return responseText;
        }

        public void setResponseText(String responseText) {
            this.responseText = responseText;
        }

        public String getChallengeOptionId() {
            return challengeOptionId;
        }

        public void setChallengeOptionId(String challengeOptionId) {
            this.challengeOptionId = challengeOptionId;
        }

        public ChallengePhoto getPhoto() {
            return photo;
        }

        public void setPhoto(ChallengePhoto photo) {
            this.photo = photo;
        }

        /**
         * Android uses this creator to rebuild the object from a parcel and to allocate typed
         * arrays.
         */
        public static final Parcelable.Creator<ChallengeResponseAttributes> CREATOR = new Parcelable.Creator<ChallengeResponseAttributes>() {
            @Override
            public ChallengeResponseAttributes createFromParcel(Parcel in) {
                return new ChallengeResponseAttributes(in);
            }

            @Override
            public ChallengeResponseAttributes[] newArray(int size) {
                return new ChallengeResponseAttributes[size];
            }
        };

        /**
         * Serialized as content_type and file_data; the content type is never set by this class
         * itself and must be supplied with setContentType.
         */
        public static class ChallengePhoto implements Parcelable{

            @SerializedName("content_type")
            private String contentType;
            @SerializedName("file_data")
            private String fileData;

            public ChallengePhoto(){

            }

            public String getContentType() {
                return contentType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public String getFileData() {
                return fileData;
            }

            /**
             * The argument is an image location, not Base64: it is encoded as JPEG and stored as
             * Base64 text. Null or empty input is ignored, so an earlier value stays in place.
             */
            public void setFileData(String imageUrl) {
                if (!StringUtils.isEmptyOrNull(imageUrl))
                    this.fileData = ImageUtils.encodeImageToBase64(
                            Bitmap.CompressFormat.JPEG, imageUrl);
            }

            /**
             * Must read content type then file data, matching writeToParcel below.
             */
            protected ChallengePhoto(Parcel in) {
                contentType = in.readString();
                fileData = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(contentType);
                dest.writeString(fileData);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ChallengePhoto> CREATOR
                    = new Creator<ChallengePhoto>() {
                @Override
                public ChallengePhoto createFromParcel(Parcel in) {
                    return new ChallengePhoto(in);
                }

                @Override
                public ChallengePhoto[] newArray(int size) {
                    return new ChallengePhoto[size];
                }
            };

        }

    }

}
