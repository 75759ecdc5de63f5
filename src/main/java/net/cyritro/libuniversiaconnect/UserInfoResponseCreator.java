/*
 * Parcelable creator that rebuilds a UserInfoResponse through its Parcel constructor; newArray
 * returns a typed array with every slot null.
 */
package net.cyritro.libuniversiaconnect;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserInfoResponseCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new UserInfoResponse(parcel);
    }

    public Object[] newArray(int size) {
        return new UserInfoResponse[size];
    }
}
