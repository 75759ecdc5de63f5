package net.cyritro.libuniversiacore;

import android.os.Parcel;

/**
 * A home widget of the sortable group; the group decides where the user may move or hide it.
 */
public class Sortable extends BaseItem {

    public static final Creator<Sortable> CREATOR = new Creator<Sortable>() {
        @Override
        public Sortable createFromParcel(Parcel in) {
            return new Sortable(in);
        }

        @Override
        public Sortable[] newArray(int size) {
            return new Sortable[size];
        }
    };

    public Sortable() {
    }

    public Sortable(Parcel in) {
        super(in);
    }
}
