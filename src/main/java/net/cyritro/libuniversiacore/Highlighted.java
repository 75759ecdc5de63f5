package net.cyritro.libuniversiacore;

import android.os.Parcel;

/**
 * A home widget of the highlighted group; the group decides where the user may move or hide it.
 */
public class Highlighted extends BaseItem {

    public static final Creator<Highlighted> CREATOR = new Creator<Highlighted>() {
        @Override
        public Highlighted createFromParcel(Parcel in) {
            return new Highlighted(in);
        }

        @Override
        public Highlighted[] newArray(int size) {
            return new Highlighted[size];
        }
    };

    public Highlighted() {
    }

    public Highlighted(Parcel in) {
        super(in);
    }
}
