/*
 * An entry in a list of survey options. It carries an optional background resource id, a title and
 * a SurveyCreationType that says which kind of entry it is, and it can be passed through a Parcel.
 * Click handling receives the whole item through SurveyClickListener.
 */
package net.cyritro.dynsurveys.global.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SurveyListItem implements Parcelable {

    /**
     * This is an Integer so "no background" can be null. It starts null until setItemBackground is
     * called.
     */
    private Integer itemBackgroundRes;
    private String itemTitle;
    /**
     * Set by the public constructor and restored from the Parcel by the Parcel constructor.
     */
    private SurveyCreationType type = SurveyCreationType.CREATE;


    /**
     * The title and background are not set here; they stay null until their setters run.
     */
    public SurveyListItem(SurveyCreationType type) {

        this.type = type;
    }

    /**
     * The read order must match writeToParcel: background as a nullable Integer via readValue,
     * then title, then type via readValue.
     */
    protected SurveyListItem(Parcel in) {
        itemBackgroundRes = (Integer) in.readValue(Integer.class.getClassLoader());
        itemTitle = in.readString();
        type = (SurveyCreationType) in.readValue(SurveyCreationType.class.getClassLoader());
    }

    public static final Creator<SurveyListItem> CREATOR = new Creator<SurveyListItem>() {
        @Override
        public SurveyListItem createFromParcel(Parcel in) {
            return new SurveyListItem(in);
        }

        @Override
        public SurveyListItem[] newArray(int size) {
            return new SurveyListItem[size];
        }
    };

    public Integer getItemBackgroundRes() {

        return itemBackgroundRes;
    }

    public SurveyCreationType getType() {

        return type;
    }


    public void setItemBackground(Integer itemBackgroundRes) {

        this.itemBackgroundRes = itemBackgroundRes;
    }


    public String getItemTitle() {

        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {

        this.itemTitle = itemTitle;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue handles the null background. The enum type is written as a Serializable
        // value, which readValue turns back into the same constant.
        dest.writeValue(itemBackgroundRes);
        dest.writeString(itemTitle);
        dest.writeValue(type);
    }

    /**
     * Same layout as the Parcel constructor, applied to an existing item.
     */
    public void readFromParcel(Parcel in) {
        itemBackgroundRes = (Integer) in.readValue(Integer.class.getClassLoader());
        itemTitle = in.readString();
        type = (SurveyCreationType) in.readValue(SurveyCreationType.class.getClassLoader());
    }

    /**
     * The kinds of entry a SurveyListItem can represent. When no type is given, the field
     * initializer's default is CREATE.
     */
    public enum SurveyCreationType {

        CREATE,
        TEMPLATES,
        MYSURVEYS,
        SOLVE,
        SOLVED_SURVEYS

    }
}
