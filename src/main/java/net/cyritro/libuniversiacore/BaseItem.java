/*
 * Holds one item's description (text, URL, icon, flags, parameters, cookie and nested lists) that
 * Gson fills from JSON through the serialized names, and that Android moves between components as
 * a Parcelable. writeToParcel fixes a positional layout, and both the Parcel constructor and
 * readFromParcel must read the same fields in the same order, so a change to one must be mirrored
 * in all three. iconResource sits outside both formats and only lives in memory.
 * getStringParameters turns a parameter list into a query-style string.
 */
package net.cyritro.libuniversiacore;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BaseItem implements Parcelable {

    /**
     * Parcelable requires this static creator; each parcelled item is rebuilt through the Parcel
     * constructor, and arrays are allocated empty with the requested length.
     */
    @SuppressWarnings("unused")
    public static final Creator<BaseItem> CREATOR = new Creator<BaseItem>() {
        @Override
        public BaseItem createFromParcel(Parcel in) {
            return new BaseItem(in);
        }

        @Override
        public BaseItem[] newArray(int size) {
            return new BaseItem[size];
        }
    };

    /**
     * Several fields take a JSON key that differs from the field name: "title" fills name, "url"
     * fills mUrl, "widgetDescription" fills description, "package" fills packageApp and "cookie"
     * fills mCookie. Because a no-argument constructor exists, Gson starts from these defaults, so
     * a key missing from the JSON leaves an empty string, false or an empty list.
     */
    @SerializedName("keyName")
    private String keyName = "";
    @SerializedName("title")
    private String name = "";
    @SerializedName("destinyType")
    private String destinyType = "";
    /**
     * Boxed, so it stays null until JSON or a setter provides a number; writeValue and readValue
     * carry that null through a parcel.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("url")
    private String mUrl = "";
    @SerializedName("widgetDescription")
    private String description = "";
    @SerializedName("icon")
    private String icon = "";
    @SerializedName("isLoaded")
    private boolean isLoaded = false;
    @SerializedName("isHideable")
    private boolean isHideable = false;
    @SerializedName("deactivated")
    private boolean deactivated = false;
    @SerializedName("params")
    private ArrayList<Param> params = new ArrayList<>();
    @SerializedName("package")
    private String packageApp = "";
    @SerializedName("method")
    private String method = "";
    @SerializedName("layoutType")
    private String layoutType = "";
    @SerializedName("image")
    private String image = "";
    @SerializedName("cookie")
    private String mCookie = "";
    @SerializedName("highlighted")
    private List<Highlighted> highlighted = new ArrayList<>();
    @SerializedName("sortables")
    private List<Sortable> sortable = new ArrayList<>();
    @SerializedName("footer")
    private List<Footer> footer = new ArrayList<>();
    /**
     * Transient keeps it out of Gson, and the parcel methods skip it too, so a copy rebuilt from a
     * parcel always has null here.
     */
    private transient Integer iconResource = null;

    public BaseItem() {
    }

    /**
     * Fields not passed in keep their initial defaults; id stays null.
     */
    public BaseItem(String keyName, String name, String destinyType) {
        this.keyName = keyName;
        this.name = name;
        this.destinyType = destinyType;
    }

    public BaseItem(final String keyName, final String name, final String destinyType, final String mUrl) {
        this.keyName = keyName;
        this.name = name;
        this.destinyType = destinyType;
        this.mUrl = mUrl;
    }

    /**
     * Only the destiny type is set; keyName, name and the URL stay empty strings.
     */
    public BaseItem(String destinyType) {
        this.destinyType = destinyType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field names, so
     * one read out of order shifts every later value and can fail on a type mismatch. Each boolean
     * arrives as a byte, where any non-zero value means true.
     */
    public BaseItem(Parcel in) {
        keyName = in.readString();
        name = in.readString();
        destinyType = in.readString();
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        mUrl = in.readString();
        description = in.readString();
        icon = in.readString();
        isLoaded = in.readByte() != 0;
        isHideable = in.readByte() != 0;
        deactivated = in.readByte() != 0;
        params = in.createTypedArrayList(Param.CREATOR);
        packageApp = in.readString();
        method = in.readString();
        layoutType = in.readString();
        image = in.readString();
        mCookie = in.readString();
        // readList appends into the list it is given, so a fresh list is created first; the class
        // loader lets the Parcel rebuild the element objects.
        highlighted = new ArrayList<>();
        in.readList(highlighted, Highlighted.class.getClassLoader());
        sortable = in.createTypedArrayList(Sortable.CREATOR);
        footer = new ArrayList<>();
        in.readList(footer, Footer.class.getClassLoader());
    }

    public static Parcelable.Creator<BaseItem> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so no content flags are reported.
        return 0;
    }

    public String getCookie() {
        return mCookie;
    }

    public String getDescription() {
        return description;
    }

    public String getDestinyType() {
        return destinyType;
    }

    public List<Footer> getFooter() {
        return footer;
    }

    public List<Highlighted> getHighlighted() {
        return highlighted;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getIconResource() {
        return iconResource;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public String getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public String getPackageApp() {
        return packageApp;
    }

    /**
     * When params has been set to null, a new empty list is returned but not stored, so adding to
     * the returned list does not change this item.
     */
    public ArrayList<Param> getParams() {
        return params == null ? new ArrayList<Param>() : params;
    }

    public List<Sortable> getSortable() {
        return sortable;
    }

    /**
     * Works only on the list passed in, not on this item's own params. Each entry becomes
     * name=value&, and names and values are appended as they are. For example, [a with "1", b with
     * null] gives "a=1&b=&", trimmed to "a=1&b=". An empty list gives "".
     */
    public String getStringParameters(final List<Param> params) {
        StringBuilder tmpParams = new StringBuilder();
        for (Param param : params) {
            tmpParams.append(param.name).append("=");
            // A null value is written as nothing after the equals sign, so the name still appears.
            String value = (param.value != null && !param.value.isEmpty()) ? param.value : "";
            tmpParams.append(value).append("&");
        }
        // Drops the trailing '&' left by the last entry; the length check keeps an empty list from
        // failing here.
        if (tmpParams.length() > 0) {
            tmpParams.deleteCharAt(tmpParams.length() - 1);
        }

        return tmpParams.toString();
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isDeactivated() {
        return deactivated;
    }

    public boolean isHideable() {
        return isHideable;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    /**
     * Overwrites this existing instance from a parcel in the same field order as the constructor
     * and writeToParcel. It leaves iconResource unchanged, so a stale value can survive a reload.
     */
    public void readFromParcel(Parcel in) {
        keyName = in.readString();
        name = in.readString();
        destinyType = in.readString();
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        mUrl = in.readString();
        description = in.readString();
        icon = in.readString();
        isLoaded = in.readByte() != 0;
        isHideable = in.readByte() != 0;
        deactivated = in.readByte() != 0;
        params = in.createTypedArrayList(Param.CREATOR);
        packageApp = in.readString();
        method = in.readString();
        layoutType = in.readString();
        image = in.readString();
        mCookie = in.readString();
        highlighted = new ArrayList<>();
        in.readList(highlighted, Highlighted.class.getClassLoader());
        sortable = in.createTypedArrayList(Sortable.CREATOR);
        footer = new ArrayList<>();
        in.readList(footer, Footer.class.getClassLoader());
    }

    public void setDeactivated(final boolean deactivated) {
        this.deactivated = deactivated;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setDestinyType(final String destinyType) {
        this.destinyType = destinyType;
    }

    public void setFooter(List<Footer> footer) {
        this.footer = footer;
    }

    public void setHideable(final boolean hideable) {
        isHideable = hideable;
    }

    public void setHighlighted(List<Highlighted> highlighted) {
        this.highlighted = highlighted;
    }

    public void setIcon(final String icon) {
        this.icon = icon;
    }

    /**
     * Kept only in memory: it is lost on a parcel round trip and never comes from JSON.
     */
    public void setIconResource(final Integer iconResource) {
        this.iconResource = iconResource;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKeyName(final String keyName) {
        this.keyName = keyName;
    }

    public void setLayoutType(final String layoutType) {
        this.layoutType = layoutType;
    }

    public void setLoaded(final boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    public void setMethod(final String method) {
        this.method = method;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPackageApp(final String packageApp) {
        this.packageApp = packageApp;
    }

    /**
     * Accepts null; getParams then returns an empty list instead.
     */
    public void setParams(final ArrayList<Param> params) {
        this.params = params;
    }

    public void setSortable(List<Sortable> sortable) {
        this.sortable = sortable;
    }

    public void setUrl(final String url) {
        this.mUrl = url;
    }

    /**
     * Sets the field that Gson maps to the "cookie" key and that getCookie returns.
     */
    public void setmCookie(String mCookie) {
        this.mCookie = mCookie;
    }

    @Override
    public String toString() {
        // Lists every serialized field; iconResource is left out.
        return "BaseItem{" +
               "keyName='" + keyName + '\'' +
               ", name='" + name + '\'' +
               ", destinyType='" + destinyType + '\'' +
               ", id=" + id +
               ", mUrl='" + mUrl + '\'' +
               ", description='" + description + '\'' +
               ", icon='" + icon + '\'' +
               ", isLoaded=" + isLoaded +
               ", isHideable=" + isHideable +
               ", deactivated=" + deactivated +
               ", params=" + params +
               ", packageApp='" + packageApp + '\'' +
               ", method='" + method + '\'' +
               ", layoutType='" + layoutType + '\'' +
               ", image='" + image + '\'' +
               ", mCookie='" + mCookie + '\'' +
               ", highlighted=" + highlighted +
               ", sortable=" + sortable +
               ", footer=" + footer +
               '}';
    }

    /**
     * Defines the parcel layout that both readers depend on: strings, then id via writeValue so a
     * null survives, then the three booleans as 1 or 0 bytes, then the lists. The params and
     * sortable lists use typed lists that depend on each element's CREATOR. The highlighted and
     * footer lists use writeList, which stores each element's type along with its value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyName);
        dest.writeString(name);
        dest.writeString(destinyType);
        dest.writeValue(id);
        dest.writeString(mUrl);
        dest.writeString(description);
        dest.writeString(icon);
        dest.writeByte((byte) (isLoaded ? 1 : 0));
        dest.writeByte((byte) (isHideable ? 1 : 0));
        dest.writeByte((byte) (deactivated ? 1 : 0));
        dest.writeTypedList(params);
        dest.writeString(packageApp);
        dest.writeString(method);
        dest.writeString(layoutType);
        dest.writeString(image);
        dest.writeString(mCookie);
        dest.writeList(highlighted);
        dest.writeTypedList(sortable);
        dest.writeList(footer);
    }
}
