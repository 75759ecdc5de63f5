/*
 * Describes one input field of a form. It can be built directly from a title, a type and a
 * required flag, or restored from a Parcel in the same order writeToParcel uses. type is kept as
 * the raw string and is not checked here.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One field of a backend-defined form: its title (shown as hint), its type (a {@link FieldType}
 * value) and whether it must be filled.
 */
public class ContentField implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("required")
    private boolean required;

    public static final Creator<ContentField> CREATOR = new Creator<ContentField>() {
        @Override
        public ContentField createFromParcel(Parcel source) {
            return new ContentField(source);
        }

        @Override
        public ContentField[] newArray(int size) {
            return new ContentField[size];
        }
    };

    /**
     * Lets code build a field without JSON. No argument is checked, so a null title or type is
     * stored as given.
     */
    public ContentField(String title, String type, boolean required) {
        this.title = title;
        this.type = type;
        this.required = required;
    }

    protected ContentField(Parcel in) {
        title = in.readString();
        type = in.readString();
        // required travels as one byte, and any nonzero byte reads back as true.
        required = in.readByte() != 0;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean getRequired() {
        return required;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(type);
        dest.writeByte((byte) (required ? 1 : 0));
    }
}
