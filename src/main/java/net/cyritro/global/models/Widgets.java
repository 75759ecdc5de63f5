/*
 * Holds three lists of BaseItem, filled by Gson from "highlighted", "sortables" and "footer", and
 * moves them through a Parcel as typed lists. The lists have no default value, so a list missing
 * from the JSON stays null and is parcelled and restored as null.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.cyritro.libuniversiacore.BaseItem;

public class Widgets implements Parcelable {

    @SerializedName("highlighted")
	public List<BaseItem> highlighted;

    @SerializedName("sortables")
	public List<BaseItem> sortable;

    @SerializedName("footer")
    public List<BaseItem> footer;

    public static final Creator<Widgets> CREATOR = new Creator<Widgets>() {
        @Override
        public Widgets createFromParcel(Parcel source) {
            return new Widgets(source);
        }

        @Override
        public Widgets[] newArray(int size) {
            return new Widgets[size];
        }
    };

    /**
     * Lists are read in the order highlighted, sortable, footer, which writeToParcel must keep;
     * each list uses BaseItem.CREATOR to rebuild its items.
     */
    public Widgets(Parcel in) {
        highlighted = in.createTypedArrayList(BaseItem.CREATOR);
        sortable = in.createTypedArrayList(BaseItem.CREATOR);
        footer = in.createTypedArrayList(BaseItem.CREATOR);
    }

    public List<BaseItem> getFooter() {
        return footer;
    }

    public List<BaseItem> getHighlighted() {
        return highlighted;
    }

    public List<BaseItem> getSortable() {
        return sortable;
    }

    /**
     * Only the footer list has a setter; the other two can be changed through their public fields.
     */
    public void setFooter(List<BaseItem> footer) {
        this.footer = footer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(highlighted);
        dest.writeTypedList(sortable);
        dest.writeTypedList(footer);
    }
}
