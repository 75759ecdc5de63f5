/*
 * Carries one form parsed from JSON, with its nested list of fields, as a Parcelable.
 * writeToParcel stores the list with writeTypedList, and the Parcel constructor rebuilds it
 * through ContentField.CREATOR, so each field is parcelled in ContentField's own order.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One form of the forms list: id (the form the reply goes to), title, description and, for a
 * custom form, its fields.
 */
public class Content implements Parcelable {

    @SerializedName("id")
    private Long id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("fields")
    private List<ContentField> fields = new ArrayList<>();

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel source) {
            return new Content(source);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    protected Content(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        title = in.readString();
        description = in.readString();
        // Rebuilds an ArrayList of ContentField from the entries that writeTypedList stored, using
        // ContentField's CREATOR for each entry.
        fields = in.createTypedArrayList(ContentField.CREATOR);
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<ContentField> getFields() {
        return fields;
    }

    /**
     * True only when the list exists and has at least one entry. A form whose list is null or
     * empty returns false, and callers should treat it as having no fields.
     */
    public boolean hasValidFields() {
        return fields != null && !fields.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeTypedList(fields);
    }
}
