/*
 * Parcelable creator that rebuilds a LibConnectDisclaimersInfoResponse through its Parcel
 * constructor; newArray returns a typed array of the given size with every slot null.
 */
package net.cyritro.libuniversiaconnect;

import android.os.Parcel;
import android.os.Parcelable;

public final class LibConnectDisclaimersInfoResponseCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new LibConnectDisclaimersInfoResponse(parcel);
    }

    public Object[] newArray(int size) {
        return new LibConnectDisclaimersInfoResponse[size];
    }
}
