/*
 * Parcelable creator that rebuilds a LibConnectDisclaimerUserInfo through its Parcel constructor;
 * newArray returns a typed array of the given size with every slot null.
 */
package net.cyritro.libuniversiaconnect;

import android.os.Parcel;
import android.os.Parcelable;

public final class LibConnectDisclaimerUserInfoCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new LibConnectDisclaimerUserInfo(parcel);
    }

    public Object[] newArray(int size) {
        return new LibConnectDisclaimerUserInfo[size];
    }
}
