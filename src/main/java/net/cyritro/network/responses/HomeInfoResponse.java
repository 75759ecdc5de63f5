/*
 * Holds the home-screen payload: an access token, a date string, a Widgets model and a list of
 * secondary BaseItem options. Gson reads it from JSON, and it passes between components as a
 * Parcelable. writeToParcel and the Parcel constructor use the same order: token, date, widgets,
 * then the typed option list. getNeedHelpWidget searches the options for the help form entry.
 */
package net.cyritro.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.cyritro.global.models.Widgets;
import net.cyritro.libuniversiacore.BaseItem;

public class HomeInfoResponse implements Parcelable{

	/**
	 * Key name that getNeedHelpWidget looks for among the secondary options.
	 */
	public static final String KEYNAME_HELP = "help";

	@SerializedName("accessToken")
	public String accessToken;

	@SerializedName("date")
	public String date;

	@SerializedName("widgets")
	public Widgets widgets;

	@SerializedName("secondaryOptions")
	public List<BaseItem> secondaryOptions;

	public HomeInfoResponse(Parcel in) {
		accessToken = in.readString();
		date = in.readString();
		widgets = in.readParcelable(Widgets.class.getClassLoader());
		secondaryOptions = in.createTypedArrayList(BaseItem.CREATOR);
	}

	public static final Creator<HomeInfoResponse> CREATOR = new Creator<HomeInfoResponse>() {
		@Override
		public HomeInfoResponse createFromParcel(Parcel in) {
			return new HomeInfoResponse(in);
		}

		@Override
		public HomeInfoResponse[] newArray(int size) {
			return new HomeInfoResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAccessToken() {
		return this.accessToken;
	}

	public String getDate() {
		return this.date;
	}

	/**
	 * Walks secondaryOptions in order and returns the first item whose key name is exactly "help"
	 * and whose destiny type is exactly "form". An item keyed "help" with any other destiny type
	 * is skipped. Returns null when nothing matches, including for an empty list.
	 */
	public BaseItem getNeedHelpWidget() {
		for (int optionIndex = 0; optionIndex < secondaryOptions.size(); optionIndex++) {
			BaseItem optionItem = secondaryOptions.get(optionIndex);

			if (optionItem.getKeyName().equals(KEYNAME_HELP) &&
					optionItem.getDestinyType().equals("form")) {
				return optionItem;
			}
		}

		return null;
	}

	public List<BaseItem> getSecondaryOptions() {
		return this.secondaryOptions;
	}

	public Widgets getWidgets() {
		return this.widgets;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setWidgets(Widgets widgets) {
		this.widgets = widgets;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(accessToken);
		dest.writeString(date);
		dest.writeParcelable(widgets, flags);
		dest.writeTypedList(secondaryOptions);
	}
}
