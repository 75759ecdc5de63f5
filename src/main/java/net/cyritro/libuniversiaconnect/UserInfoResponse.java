/*
 * Models the logged-in user parsed from the user-info answer and carries it between Android
 * components as a Parcelable. Profile fields are public, while tokens, times, consent,
 * disclaimers, buttons and push properties sit behind accessors. Some accessors replace null with
 * a default (an empty role, an empty JsonObject). Every disclaimer check goes through
 * getDisclaimer, which finds the first entry of a given type. mustRequireDisclaimerAcceptance
 * combines the two login checks, and writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package net.cyritro.libuniversiaconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.libuniversiacore.BaseItem;

/**
 * The logged-in user as POST /api/v7_8/user_info returns it: identity, session tokens, the
 * disclaimers the user answered and the user's home buttons.
 */
public class UserInfoResponse implements Parcelable {

    public static final Creator<UserInfoResponse> CREATOR = new UserInfoResponseCreator();

    /** Role codes carried in {@link #getRole()}. */
    public enum Roles {
        ESTUDIANTE, PROFESOR, PAS
    }

    @SerializedName("id")
    public Integer id;
    @SerializedName("email")
    public String email;
    @SerializedName("username")
    public String username;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("role")
    public String role;
    @SerializedName("roleName")
    public String roleName;
    @SerializedName("nia")
    public String nia;
    @SerializedName("dni")
    public String dni;
    @SerializedName("avatar")
    public String avatar;
    /** The card-request (enrolment) state; SeldatroInitialization opens the card modules on 0. */
    @SerializedName("status")
    public Integer status;
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("universityToken")
    private String universityToken;
    /**
     * Boxed, so an absent key leaves it null rather than 0; the parcel code uses writeValue and
     * readValue to keep that null.
     */
    @SerializedName("expirationTokenTime")
    private Long expirationTokenTime;
    @SerializedName("lastPromotionTime")
    private Long lastPromotionTime;
    @SerializedName("acceptCommercialMessage")
    private Boolean acceptCommercialMessage;
    /**
     * Initialised empty so a response without the key still yields a list; an explicit JSON null
     * still replaces it with null, and the readers below check for that.
     */
    @SerializedName("disclaimers")
    private List<LibConnectDisclaimerUserInfo> disclaimers = new ArrayList<>();
    @SerializedName("navigationButtons")
    private List<BaseItem> navigationButtons = new ArrayList<>();
    @SerializedName("actionButtons")
    private List<BaseItem> actionButtons = new ArrayList<>();
    /**
     * Kept as a raw JsonObject; it crosses parcels as its JSON text and is reparsed on the way in.
     */
    @SerializedName("twinpushProperties")
    private JsonObject twinpushProperties;

    /**
     * No-argument constructor, so the list initialisers above run when Gson builds the object.
     */
    public UserInfoResponse() {
    }

    UserInfoResponse(Parcel in) {
        // Boxed values use readValue with their class loader to mirror writeValue and keep nulls;
        // id, status, both times and acceptCommercialMessage are read this way.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        email = in.readString();
        username = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        role = in.readString();
        roleName = in.readString();
        nia = in.readString();
        dni = in.readString();
        avatar = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        accessToken = in.readString();
        universityToken = in.readString();
        expirationTokenTime = (Long) in.readValue(Long.class.getClassLoader());
        lastPromotionTime = (Long) in.readValue(Long.class.getClassLoader());
        acceptCommercialMessage = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so these
        // lists may come back null.
        disclaimers = in.createTypedArrayList(LibConnectDisclaimerUserInfo.CREATOR);
        navigationButtons = in.createTypedArrayList(BaseItem.CREATOR);
        actionButtons = in.createTypedArrayList(BaseItem.CREATOR);
        // A null string means no properties were written; otherwise the text must parse as a JSON
        // object, or getAsJsonObject throws.
        String properties = in.readString();
        twinpushProperties = properties == null ? null : JsonParser.parseString(properties).getAsJsonObject();
    }

    public Integer getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /** The role code; "" when the server sent none. */
    public String getRole() {
        return role == null ? "" : role;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getNia() {
        return nia;
    }

    public String getDni() {
        return dni;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUniversityToken() {
        return universityToken;
    }

    public Long getExpirationTokenTime() {
        return expirationTokenTime;
    }

    public void setExpirationTokenTime(Long expirationTokenTime) {
        this.expirationTokenTime = expirationTokenTime;
    }

    public void setUniversityToken(String universityToken) {
        this.universityToken = universityToken;
    }

    public Long getLastPromotionTime() {
        return lastPromotionTime;
    }

    public Boolean getAcceptCommercialMessage() {
        return acceptCommercialMessage;
    }

    public void setAcceptCommercialMessage(Boolean acceptCommercialMessage) {
        this.acceptCommercialMessage = acceptCommercialMessage;
    }

    public List<LibConnectDisclaimerUserInfo> getDisclaimers() {
        return disclaimers;
    }

    public List<BaseItem> getNavigationButtons() {
        return navigationButtons;
    }

    /**
     * False both for a null list (after an explicit JSON null or an unparcelled null) and for an
     * empty one.
     */
    public boolean hasNavigationButtons() {
        return navigationButtons != null && !navigationButtons.isEmpty();
    }

    public List<BaseItem> getActionButtons() {
        return actionButtons;
    }

    public JsonObject getTwinpushProperties() {
        // A null value yields a fresh empty JsonObject that is not stored, so changes made to it
        // are lost; a stored object is returned itself, and changes to it stick.
        return twinpushProperties == null ? new JsonObject() : twinpushProperties;
    }

    /** The user's answer to a disclaimer, or null when the user has none of that type. */
    public LibConnectDisclaimerUserInfo getDisclaimer(LibConnectDisclaimersInfoResponse.DisclaimerType type) {
        if (disclaimers != null) {
            for (LibConnectDisclaimerUserInfo disclaimer : disclaimers) {
                // The first entry whose type equals type.getValue() wins, so later duplicates are
                // never seen; an entry with a null type never matches, and a null type argument
                // throws NullPointerException.
                if (type.getValue().equals(disclaimer.getType())) {
                    return disclaimer;
                }
            }
        }
        return null;
    }

    private boolean isAccepted(LibConnectDisclaimersInfoResponse.DisclaimerType type) {
        LibConnectDisclaimerUserInfo disclaimer = getDisclaimer(type);
        // Boolean.TRUE.equals treats a missing disclaimer, a null accepted flag and false all as
        // not accepted.
        return disclaimer != null && Boolean.TRUE.equals(disclaimer.getAccepted());
    }

    public boolean isLoginLegalAccepted() {
        return isAccepted(LibConnectDisclaimersInfoResponse.DisclaimerType.LOGIN_LEGAL);
    }

    public boolean isLoginPrivacyAccepted() {
        return isAccepted(LibConnectDisclaimersInfoResponse.DisclaimerType.LOGIN_PRIVACY);
    }

    public boolean isPromoPrivacyAccepted() {
        return isAccepted(LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY);
    }

    public boolean isQRPrivacyAccepted() {
        return isAccepted(LibConnectDisclaimersInfoResponse.DisclaimerType.QR_PRIVACY);
    }

    public boolean isSurveyPrivacyAccepted() {
        return isAccepted(LibConnectDisclaimersInfoResponse.DisclaimerType.SURVEY_PRIVACY);
    }

    public boolean existQRPrivacy() {
        // Checks only that a QR-privacy entry exists, accepted or not, unlike isQRPrivacyAccepted.
        return getDisclaimer(LibConnectDisclaimersInfoResponse.DisclaimerType.QR_PRIVACY) != null;
    }

    /** True while the user has not accepted both login disclaimers (legal and privacy). */
    public boolean mustRequireDisclaimerAcceptance() {
        // Example: legal accepted and privacy entry missing gives !true || !false = true; both
        // accepted gives false.
        return !isLoginLegalAccepted() || !isLoginPrivacyAccepted();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field by field; writeValue is used for
        // boxed values so null survives, and writeString for strings.
        dest.writeValue(id);
        dest.writeString(email);
        dest.writeString(username);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(role);
        dest.writeString(roleName);
        dest.writeString(nia);
        dest.writeString(dni);
        dest.writeString(avatar);
        dest.writeValue(status);
        dest.writeString(accessToken);
        dest.writeString(universityToken);
        dest.writeValue(expirationTokenTime);
        dest.writeValue(lastPromotionTime);
        dest.writeValue(acceptCommercialMessage);
        dest.writeTypedList(disclaimers);
        dest.writeTypedList(navigationButtons);
        dest.writeTypedList(actionButtons);
        // Stores the properties as JSON text, or null when absent, which the Parcel constructor
        // reparses.
        dest.writeString(twinpushProperties == null ? null : twinpushProperties.toString());
    }
}
