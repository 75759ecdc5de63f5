/*
 * Holds one push notification's message id, target type, target id, description and title, and can
 * be written to and rebuilt from an Android Parcel. The Parcel constructor reads the five strings
 * in exactly the order writeToParcel writes them, so the two must be changed together.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FirebaseNotification implements Parcelable {

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<FirebaseNotification> CREATOR = new Creator<FirebaseNotification>() {
        @Override
        public FirebaseNotification createFromParcel(Parcel in) {
            return new FirebaseNotification(in);
        }

        @Override
        public FirebaseNotification[] newArray(int size) {
            return new FirebaseNotification[size];
        }
    };

    /**
     * messageId is fixed at construction, description and title can be replaced through setters,
     * and target and targetId are set only by the constructors.
     */
    private final String messageId;
    private String target, targetId, description, title; //NOSONAR

    /**
     * Leaves target and targetId null; writeString and readString carry null through a Parcel
     * unchanged.
     */
    public FirebaseNotification(String messageId, String description, String title) {
        this.messageId = messageId;
        this.description = description;
        this.title = title;
    }

    public FirebaseNotification(String messageId, String targetType, String targetId, String description, String title) {
        this.messageId = messageId;
        this.target = targetType;
        this.targetId = targetId;
        this.description = description;
        this.title = title;
    }

    /**
     * The read order must match writeToParcel field for field, or values land in the wrong fields.
     */
    public FirebaseNotification(Parcel in) {
        messageId = in.readString();
        target = in.readString();
        targetId = in.readString();
        description = in.readString();
        title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String message) {
        this.description = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(target);
        dest.writeString(targetId);
        dest.writeString(description);
        dest.writeString(title);
    }
}
