/*
 * Holds the result of a token refresh: an expiration time and a token string, mapped from JSON by
 * Gson and parcelable. The nullable Long is parcelled behind a presence byte, so null survives a
 * round trip.
 */
package net.cyritro.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RefreshUserTokenResponse implements Parcelable {

	@SerializedName("expirationTokenTime")
	private final Long mExpirationTokenTime;

	@SerializedName("universityToken")
	private String mUniversityToken = "";

	public RefreshUserTokenResponse(Parcel in) {
		// A presence byte of 0 means the time was null and no long follows; any other byte means a
		// long comes next.
		if (in.readByte() == 0) {
			mExpirationTokenTime = null;
		} else {
			mExpirationTokenTime = in.readLong();
		}
		mUniversityToken = in.readString();
	}

	public static final Creator<RefreshUserTokenResponse> CREATOR = new Creator<RefreshUserTokenResponse>() {
		@Override
		public RefreshUserTokenResponse createFromParcel(Parcel in) {
			return new RefreshUserTokenResponse(in);
		}

		@Override
		public RefreshUserTokenResponse[] newArray(int size) {
			return new RefreshUserTokenResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public Long getExpirationTokenTime() {
		return mExpirationTokenTime;
	}

	public String getUniversityToken() {
		return mUniversityToken;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Writes a 0 byte alone for null, or a 1 byte followed by the long, matching the
		// constructor's read.
		if (mExpirationTokenTime == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeLong(mExpirationTokenTime);
		}
		parcel.writeString(mUniversityToken);
	}
}
