/*
 * Parcelable creator that rebuilds LoginParameters through its Parcel constructor; newArray
 * returns a typed array with every slot null.
 */
package net.cyritro.libuniversiaconnect;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoginParametersCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new LoginParameters(parcel);
    }

    public Object[] newArray(int size) {
        return new LoginParameters[size];
    }
}
