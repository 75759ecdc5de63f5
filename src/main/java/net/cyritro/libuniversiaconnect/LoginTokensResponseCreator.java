/*
 * Parcelable creator that rebuilds a LoginTokensResponse through its Parcel constructor; newArray
 * returns a typed array with every slot null.
 */
package net.cyritro.libuniversiaconnect;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoginTokensResponseCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new LoginTokensResponse(parcel);
    }

    public Object[] newArray(int size) {
        return new LoginTokensResponse[size];
    }
}
