// Stand-in for the TwinPush SDK (not served by any registry): one entry of the user's inbox, a delivered
// notification with the time it was created.
package com.ralsania.twinpush.sdk.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsania.twinpush.sdk.notifications.PushNotification;

import java.util.Date;

public class InboxNotification implements Parcelable {

    private String id;
    private Date createdAt;
    private PushNotification notification;

    public InboxNotification() {
    }

    public InboxNotification(String id, Date createdAt, PushNotification notification) {
        this.id = id;
        this.createdAt = createdAt;
        this.notification = notification;
    }

    protected InboxNotification(Parcel in) {
        id = in.readString();
        long time = in.readLong();
        createdAt = time < 0 ? null : new Date(time);
        notification = (PushNotification) in.readSerializable();
    }

    public String getId() { return id; }
    public Date getCreatedAt() { return createdAt; }
    public PushNotification getNotification() { return notification; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(createdAt == null ? -1 : createdAt.getTime());
        dest.writeSerializable(notification);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InboxNotification> CREATOR = new Creator<>() {
        @Override
        public InboxNotification createFromParcel(Parcel in) {
            return new InboxNotification(in);
        }

        @Override
        public InboxNotification[] newArray(int size) {
            return new InboxNotification[size];
        }
    };
}
