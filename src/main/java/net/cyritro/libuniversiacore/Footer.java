package net.cyritro.libuniversiacore;

import android.os.Parcel;

/**
 * A home widget of the footer group; the group decides where the user may move or hide it.
 */
public class Footer extends BaseItem {

    public static final Creator<Footer> CREATOR = new Creator<Footer>() {
        @Override
        public Footer createFromParcel(Parcel in) {
            return new Footer(in);
        }

        @Override
        public Footer[] newArray(int size) {
            return new Footer[size];
        }
    };

    public Footer() {
    }

    public Footer(Parcel in) {
        super(in);
    }
}
