/*
 * Holds a list of TimetableDay entries and an access token, read from JSON by Gson and parcelled
 * as the typed list followed by the token string.
 */
package net.cyritro.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.global.models.TimetableDay;

public class TimetableResponse implements Parcelable{

	@SerializedName("timetables")
	public List<TimetableDay> timetables = new ArrayList<TimetableDay>();

	@SerializedName("accessToken")
	public String accessToken = "";

	public TimetableResponse(Parcel in) {
		// Overwrites the empty-list and empty-string defaults, reading in the same order
		// writeToParcel writes: the list first, then the token.
		timetables = in.createTypedArrayList(TimetableDay.CREATOR);
		accessToken = in.readString();
	}

	public static final Creator<TimetableResponse> CREATOR = new Creator<TimetableResponse>() {
		@Override
		public TimetableResponse createFromParcel(Parcel in) {
			return new TimetableResponse(in);
		}

		@Override
		public TimetableResponse[] newArray(int size) {
			return new TimetableResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAccessToken() {
		return this.accessToken;
	}

	public List<TimetableDay> getTimetables() {
		return this.timetables;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The constructor reads this back with createTypedArrayList and TimetableDay.CREATOR.
		dest.writeTypedList(timetables);
		dest.writeString(accessToken);
	}

}
