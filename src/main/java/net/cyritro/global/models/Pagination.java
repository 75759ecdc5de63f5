/*
 * Pagination metadata parsed by Gson from the JSON keys in the annotations, and Parcelable for
 * passing between components. Page and count figures are kept as strings, while previous and next
 * page are nullable Integers, which are written with writeValue so that null survives a round trip
 * through a Parcel.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class Pagination implements Parcelable {

    public static final Creator<Pagination> CREATOR = new Creator<Pagination>() {
        @Override
        public Pagination createFromParcel(Parcel in) {
            return new Pagination(in);
        }

        @Override
        public Pagination[] newArray(int size) {
            return new Pagination[size];
        }
    };

    @SerializedName("totalPages")
    private String mTotalPages = "";

    @SerializedName("totalCount")
    private String mTotalCount = "";

    @SerializedName("currentPage")
    private String mCurrentPage = "";

    @SerializedName("prevPage")
    private final Integer mPrevPage;

    @SerializedName("nextPage")
    private final Integer mNextPage;

    /**
     * Reads prevPage, totalPages, nextPage, totalCount and currentPage in that order, which must
     * match writeToParcel.
     */
    public Pagination(Parcel in) {
        mPrevPage = (Integer) in.readValue(Integer.class.getClassLoader());
        mTotalPages = in.readString();
        mNextPage = (Integer) in.readValue(Integer.class.getClassLoader());
        mTotalCount = in.readString();
        mCurrentPage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getNextPage() {
        return mNextPage;
    }

    public Integer getPrevPage() {
        return mPrevPage;
    }

    /**
     * A null count gives 0 and "25" gives 25. parseInt throws NumberFormatException for the empty
     * default or any non-numeric text, so only null is mapped to 0.
     */
    public Integer getTotalCount() {
        return mTotalCount != null ? Integer.parseInt(mTotalCount) : 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "Pagination{" +
                "mPrevPage=" + mPrevPage +
                ", mTotalPages='" + mTotalPages +
                "', mNextPage=" + mNextPage +
                ", mTotalCount='" + mTotalCount +
                "', mCurrentPage='" + mCurrentPage + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer fields instead of writeInt, so a null page number is
        // read back as null.
        dest.writeValue(mPrevPage);
        dest.writeString(mTotalPages);
        dest.writeValue(mNextPage);
        dest.writeString(mTotalCount);
        dest.writeString(mCurrentPage);
    }
}
