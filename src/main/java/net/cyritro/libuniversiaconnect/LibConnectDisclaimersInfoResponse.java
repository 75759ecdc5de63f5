/*
 * Holds the backend's disclaimer answer, parsed by Gson and passable as a Parcelable, in two
 * nested levels. Each InformationLocale is one disclaimer, and each of its Value entries is that
 * disclaimer's text in one language. getDisclaimer walks this tree to pick one text by type and
 * language. Parcelling nests the same way: each level writes its list with writeTypedList and
 * rebuilds it through the child class's CREATOR.
 */
package net.cyritro.libuniversiaconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's disclaimers (POST /api/v7_1/disclaimers), each with its text in every language.
 */
public class LibConnectDisclaimersInfoResponse implements Parcelable {

    public static final Creator<LibConnectDisclaimersInfoResponse> CREATOR = new LibConnectDisclaimersInfoResponseCreator();

    /**
     * Each constant's value equals its name and is matched against a disclaimer's type string in
     * getDisclaimer. The string must therefore equal the backend's type exactly, including case.
     */
    public enum DisclaimerType {
        LOGIN_LEGAL("LOGIN_LEGAL"),
        LOGIN_PRIVACY("LOGIN_PRIVACY"),
        PROMOTION_PRIVACY("PROMOTION_PRIVACY"),
        QR_PRIVACY("QR_PRIVACY"),
        SURVEY_PRIVACY("SURVEY_PRIVACY"),
        COMMERCIAL_PUSH_PRIVACY("COMMERCIAL_PUSH_PRIVACY");

        private final String value;

        DisclaimerType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("disclaimers")
    private List<InformationLocale> disclaimers = new ArrayList<>();

    public LibConnectDisclaimersInfoResponse() {
    }

    LibConnectDisclaimersInfoResponse(Parcel in) {
        accessToken = in.readString();
        disclaimers = in.createTypedArrayList(InformationLocale.CREATOR);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public List<InformationLocale> getDisclaimers() {
        return disclaimers;
    }

    /**
     * The text of the disclaimer of that type in that language (falling back to the first
     * language it has), or null when there is no such disclaimer.
     */
    public InformationLocale.Value getDisclaimer(String language, DisclaimerType type) {
        // A null list gives null before any loop runs.
        if (disclaimers == null) {
            return null;
        }
        for (InformationLocale disclaimer : disclaimers) {
            // A disclaimer of the right type with no texts is skipped, so the search moves on to a
            // later disclaimer of the same type. The first one that has texts decides the result.
            if (type.getValue().equals(disclaimer.type) && disclaimer.informationLocales != null
                    && !disclaimer.informationLocales.isEmpty()) {
                for (InformationLocale.Value value : disclaimer.informationLocales) {
                    // The match is exact and case-sensitive: "en" finds a locale "en" but not "EN"
                    // or "en_US".
                    if (value.locale != null && value.locale.equals(language)) {
                        return value;
                    }
                }
                // When no text exists in the requested language, the first entry is used; for
                // example, asking for "en" with texts in ["es", "ca"] returns the "es" one.
                return disclaimer.informationLocales.get(0);
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeTypedList(disclaimers);
    }

    /** One disclaimer: its type, whether the user accepted it, and its text per language. */
    public static class InformationLocale implements Parcelable {

        public static final Creator<InformationLocale> CREATOR = new InformationLocaleCreator();

        @SerializedName("type")
        public String type;
        /**
         * Boxed, so a missing value stays null rather than false; writeValue and readValue keep
         * that null across parcelling.
         */
        @SerializedName("accepted")
        public Boolean accepted;
        @SerializedName("informationLocales")
        public List<Value> informationLocales = new ArrayList<>();

        public InformationLocale() {
        }

        InformationLocale(Parcel in) {
            type = in.readString();
            accepted = (Boolean) in.readValue(Boolean.class.getClassLoader());
            informationLocales = in.createTypedArrayList(Value.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeValue(accepted);
            dest.writeTypedList(informationLocales);
        }

        /** The disclaimer's title and text in one language. */
        public static class Value implements Parcelable {

            public static final Creator<Value> CREATOR = new ValueCreator();

            @SerializedName("locale")
            public String locale;
            @SerializedName("title")
            public String title;
            @SerializedName("description")
            public String description;

            public Value() {
            }

            /**
             * Reads locale, title and description in the same order writeToParcel writes them.
             */
            Value(Parcel in) {
                locale = in.readString();
                title = in.readString();
                description = in.readString();
            }

            public String getDiscTitle() {
                return title;
            }

            public String getDiscDescription() {
                return description;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(locale);
                dest.writeString(title);
                dest.writeString(description);
            }
        }
    }
}
