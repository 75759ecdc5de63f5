/*
 * Parcelable creator that rebuilds the Value nested in InformationLocale through its Parcel
 * constructor; newArray returns a typed array with every slot null.
 */
package net.cyritro.libuniversiaconnect;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValueCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new LibConnectDisclaimersInfoResponse.InformationLocale.Value(parcel);
    }

    public Object[] newArray(int size) {
        return new LibConnectDisclaimersInfoResponse.InformationLocale.Value[size];
    }
}
