/*
 * Holds the app-wide configuration sent by the server and lets it travel between Android
 * components as a Parcelable. Gson fills the fields from the JSON keys named in each
 * @SerializedName. Scalar fields start with defaults from their initializers, and several Boolean
 * flags copy an earlier flag. The Parcel constructor runs those initializers through this() and
 * then overwrites every field in exactly the order writeToParcel emits them. Each nullable Boolean
 * is stored as one byte through getAppInfoTernaryOpValue, so null, true and false all survive a
 * round trip. Helpers such as hasTutorials, isExternalLogout and mustShowPromotions turn a null
 * flag into a fixed default.
 */
package net.cyritro.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.global.models.AccessibilityStatement;
import net.cyritro.global.models.Alert;
import net.cyritro.global.models.Locale;
import net.cyritro.global.models.LoginConfig;
import net.cyritro.global.models.OnBoardingInfo;
import net.cyritro.global.models.RemoteConfig;
import net.cyritro.global.models.ThirdPartyServices;
import net.cyritro.utils.global.Configuration;

public class AppInfoResponse implements Parcelable {

	@SerializedName("loginHelp")
	private String loginHelp = "";

	@SerializedName("needHelpText")
	private String needHelpText = "";

	@SerializedName("onboardingVideo")
	private String onboardingVideo = "";

	@SerializedName("directoryWatermark")
	private String directoryWatermark = "";

	/**
	 * Heads a chain of copied defaults: the Boolean initializers below copy this value, directly
	 * or through each other, at the moment they run.
	 */
	@SerializedName("campaignEnrollment")
	private Boolean campaignEnrollment = false;

	@SerializedName("locales")
	private List<Locale> locales = new ArrayList<>();

	/**
	 * Field initializers run top to bottom, so this copies campaignEnrollment's false.
	 * customTabLogin, mExternalLogout, hasProfessorStudentNotification, mUpdateTagsButton,
	 * mHideTitle, mHideSubtitle, mHasTutorials, mShowCashback and mShowEtEditForm each copy the
	 * previous link, so all of them start false. A forward reference in an initializer does not
	 * compile, so a field can only copy one declared above it.
	 */
	@SerializedName("externalLoginByWebview")
	private Boolean externalLoginByWebview = campaignEnrollment;

	@SerializedName("customTabLogin")
	private Boolean customTabLogin = externalLoginByWebview;

	@SerializedName("externalLogout")
	private Boolean mExternalLogout = customTabLogin;

	@SerializedName("name")
	public String mUniversityName = "";

	@SerializedName("hasProfessorStudentNotification")
	private Boolean hasProfessorStudentNotification = mExternalLogout;

	/**
	 * Seeds a second chain: darkImage copies this true, mShowLoginButton copies darkImage and
	 * mShowIntro copies mShowLoginButton, so all four start true.
	 */
	@SerializedName("darkMode")
	private Boolean darkMode = true;

	@SerializedName("darkImage")
	private Boolean darkImage = darkMode;

	@SerializedName("cacheTimeout")
	private String cacheTimeout = "";

	@SerializedName("blackboardKey")
	private String mBlackboardSecretKey = "";

	@SerializedName("updateTagsButton")
	private Boolean mUpdateTagsButton = hasProfessorStudentNotification;

	@SerializedName("hideTitle")
	private Boolean mHideTitle = mUpdateTagsButton;

	@SerializedName("hideSubtitle")
	private Boolean mHideSubtitle = mHideTitle;

	@SerializedName("showLoginButton")
	private Boolean mShowLoginButton = darkImage;

	@SerializedName("showIntro")
	private Boolean mShowIntro = mShowLoginButton;

	@SerializedName("widgetSize")
	private String mWidgetSize = "";

	@SerializedName("userAgent")
	private String mUserAgent = "";

	@SerializedName("publicLogo")
	private String mPublicLogo = "";

	@SerializedName("publicLogoDark")
	private String mPublicLogoDark = "";

	@SerializedName("menuLogo")
	private String mMenuLogo = "";

	@SerializedName("rolesWithoutTui")
	private List<String> mRolesWithoutTui = new ArrayList<>();

	@SerializedName("hasTutorials")
	private Boolean mHasTutorials = mHideSubtitle;

	@SerializedName("showCashback")
	private Boolean mShowCashback = mHasTutorials;

	@SerializedName("showEtEditForm")
	private Boolean mShowEtEditForm = mShowCashback;

	/**
	 * The default comes from the first Configuration.AppStyles entry. writeToParcel unboxes this
	 * Integer through writeInt, so it must hold a value when the object is parceled.
	 */
	@SerializedName("appStyle")
	private Integer mAppStyle = Configuration.AppStyles.STYLE_1.getValue();

	@SerializedName("loginConfig")
	private LoginConfig loginConfig;

	@SerializedName("alert")
	private Alert alert;

	@SerializedName("remoteConfig")
	private RemoteConfig remoteConfig;

	/**
	 * Has no initializer, so it stays null unless JSON or a parcel supplies it; mustShowPromotions
	 * reads that null as true.
	 */
	@SerializedName("showPromotions")
	private Boolean mShowPromotions;

	@SerializedName("accessibilityStatement")
	private AccessibilityStatement mAccessibilityStatement;

	@SerializedName("thirdPartyServices")
	private ThirdPartyServices mThirdPartyServices;

	@SerializedName("onboarding")
	private OnBoardingInfo mOnBoarding;

	/**
	 * When Gson builds instances through this no-argument constructor, the field initializers
	 * above supply the defaults for keys missing from the JSON.
	 */
	public AppInfoResponse() {
	}

	/**
	 * Rebuilds an instance from a Parcel written by writeToParcel. A Parcel carries no field
	 * names, so the reads must follow the write order exactly. Adding a field means inserting the
	 * matching read and write at the same position in both methods.
	 */
	public AppInfoResponse(Parcel in) {
		// Runs the field initializers first, although every field is then overwritten from the
		// parcel.
		this();

		loginHelp = in.readString();
		loginConfig = in.readParcelable(LoginConfig.class.getClassLoader());
		needHelpText = in.readString();
		onboardingVideo = in.readString();
		directoryWatermark = in.readString();
		byte tmpCampaignEnrollment = in.readByte();
		// Decodes the tri-state byte from getAppInfoTernaryOpValue: 0 gives null, 1 gives true,
		// and any other value, normally 2, gives false. The same decoding repeats for each Boolean
		// flag below.
		campaignEnrollment = tmpCampaignEnrollment == 0 ? null : tmpCampaignEnrollment == 1;
		alert = in.readParcelable(Alert.class.getClassLoader());
		// Locale here is the app's own model, rebuilt through its CREATOR from the list written by
		// writeTypedList; a list written as null comes back null.
		locales = in.createTypedArrayList(Locale.CREATOR);
		remoteConfig = in.readParcelable(RemoteConfig.class.getClassLoader());
		byte tmpExternalLoginByWebview = in.readByte();
		externalLoginByWebview = tmpExternalLoginByWebview == 0 ? null : tmpExternalLoginByWebview == 1;
		byte tmpCustomTabLogin = in.readByte();
		customTabLogin = tmpCustomTabLogin == 0 ? null : tmpCustomTabLogin == 1;
		mUniversityName = in.readString();
		byte tmpHasProfessorStudentNotification = in.readByte();
		hasProfessorStudentNotification = tmpHasProfessorStudentNotification == 0 ? null : tmpHasProfessorStudentNotification == 1;
		byte tmpDarkMode = in.readByte();
		darkMode = tmpDarkMode == 0 ? null : tmpDarkMode == 1;
		byte tmpDarkImage = in.readByte();
		darkImage = tmpDarkImage == 0 ? null : tmpDarkImage == 1;
		cacheTimeout = in.readString();
		mBlackboardSecretKey = in.readString();
		byte tmpUpdateTagsButton = in.readByte();
		mUpdateTagsButton = tmpUpdateTagsButton == 0 ? null : tmpUpdateTagsButton == 1;
		byte tmpShowPromotions = in.readByte();
		mShowPromotions = tmpShowPromotions == 0 ? null : tmpShowPromotions == 1;
		byte tmpHideTitle = in.readByte();
		mHideTitle = tmpHideTitle == 0 ? null : tmpHideTitle == 1;
		byte tmpHideSubtitle = in.readByte();
		mHideSubtitle = tmpHideSubtitle == 0 ? null : tmpHideSubtitle == 1;
		byte tmpShowLoginButton = in.readByte();
		mShowLoginButton = tmpShowLoginButton == 0 ? null : tmpShowLoginButton == 1;
		byte tmpShowIntro = in.readByte();
		mShowIntro = tmpShowIntro == 0 ? null : tmpShowIntro == 1;
		mAccessibilityStatement = in.readParcelable(AccessibilityStatement.class.getClassLoader());
		mWidgetSize = in.readString();
		mUserAgent = in.readString();
		mPublicLogo = in.readString();
		mPublicLogoDark = in.readString();
		mMenuLogo = in.readString();
		mThirdPartyServices = in.readParcelable(ThirdPartyServices.class.getClassLoader());
		// Pairs with writeStringList in writeToParcel.
		mRolesWithoutTui = in.createStringArrayList();
		byte tmpHasTutorials = in.readByte();
		mHasTutorials = tmpHasTutorials == 0 ? null : tmpHasTutorials == 1;
		byte tmpShowCashback = in.readByte();
		mShowCashback = tmpShowCashback == 0 ? null : tmpShowCashback == 1;
		byte tmpShowEtEditForm = in.readByte();
		mShowEtEditForm = tmpShowEtEditForm == 0 ? null : tmpShowEtEditForm == 1;
		mOnBoarding = in.readParcelable(OnBoardingInfo.class.getClassLoader());
		byte tmpMExternalLogout = in.readByte();
		mExternalLogout = tmpMExternalLogout == 0 ? null : tmpMExternalLogout == 1;
		// Read last because writeToParcel writes mAppStyle last, as a plain int.
		mAppStyle = in.readInt();
	}

	/**
	 * Encodes a nullable Boolean as one byte: null becomes 0, TRUE becomes 1 and FALSE becomes 2,
	 * so the reader can tell a missing flag from false. For example, a null mShowPromotions writes
	 * 0 and reads back as null.
	 */
	private byte getAppInfoTernaryOpValue(Boolean value) {
		return value == null ? 0 : (byte) (Boolean.TRUE.equals(value) ? 1 : 2);
	}

	/**
	 * Scans locales in order and returns true at the first entry whose code matches ignoring case,
	 * so "ES" matches an entry with code "es". An empty list gives false. A null code also gives
	 * false, because equalsIgnoreCase(null) is false.
	 */
	public Boolean containsLocale(String code) {
		for (Locale l : locales) {
			if (l.getCode().equalsIgnoreCase(code))
				return true;
		}

		return false;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are flagged among the contents.
		return 0;
	}

	public AccessibilityStatement getAccessibilityStatement() {
		return mAccessibilityStatement;
	}

	public Alert getAlert() {
		return alert;
	}

	public Integer getAppStyle() {
		return mAppStyle;
	}

	public String getBlackboardSecretKey() {
		return mBlackboardSecretKey;
	}

	public String getCacheTimeout() {
		return cacheTimeout;
	}

	public Boolean getCampaignEnrollment() {
		return campaignEnrollment;
	}

	public Boolean getDarkImage() {
		return darkImage;
	}

	public Boolean getDarkMode() {
		return darkMode;
	}

	public String getDirectoryWatermark() {
		return directoryWatermark;
	}

	public Boolean getHasProfessorStudentNotification() {
		return hasProfessorStudentNotification;
	}

	public Boolean getHasTutorials() {
		return mHasTutorials;
	}

	public Boolean getHideTitle() {
		return mHideTitle;
	}

	/**
	 * Returns the field itself, not a copy, so changes the caller makes show up in this object and
	 * in hasLocales.
	 */
	public List<Locale> getLocales() {
		return locales;
	}

	public LoginConfig getLoginConfig() {
		return loginConfig;
	}

	public String getLoginHelp() {
		return loginHelp;
	}

	public String getMenuLogo() {
		return mMenuLogo;
	}

	public String getNeedHelpText() {
		return needHelpText;
	}

	public OnBoardingInfo getOnboarding() {
		return mOnBoarding;
	}

	public String getOnboardingVideo() {
		return onboardingVideo;
	}

	public String getPublicLogo() {
		return mPublicLogo;
	}

	public String getPublicLogoDark() {
		return mPublicLogoDark;
	}

	public RemoteConfig getRemoteConfig() {
		return remoteConfig;
	}

	public List<String> getRolesWithoutTui() {
		return mRolesWithoutTui;
	}

	public Boolean getShowCashback() {
		return mShowCashback;
	}

	public Boolean getShowEtEditForm() {
		return mShowEtEditForm;
	}

	public Boolean getShowIntro() {
		return mShowIntro;
	}

	public Boolean getShowLoginButton() {
		return mShowLoginButton;
	}

	public Boolean getShowPromotions() {
		return mShowPromotions;
	}

	/**
	 * Returns the hideSubtitle flag.
	 */
	public Boolean getSubHideTitle() {
		return mHideSubtitle;
	}

	public ThirdPartyServices getThirdPartyServices() {
		return mThirdPartyServices;
	}

	public String getUniversityName() {
		return mUniversityName;
	}

	public Boolean getUpdateTagsButton() {
		return mUpdateTagsButton;
	}

	public String getUserAgent() {
		return mUserAgent;
	}

	public String getWidgetSize() {
		return mWidgetSize;
	}

	/**
	 * Returns the raw flag, which can be null; unlike hasTutorials, it applies no default.
	 */
	public Boolean hasCustomTabLogin() {
		return customTabLogin;
	}

	public Boolean hasExternalLoginByWebview() {
		return externalLoginByWebview;
	}

	/**
	 * Relies on locales being non-null; a fresh instance holds an empty list.
	 */
	public boolean hasLocales() {
		return !getLocales().isEmpty();
	}

	/**
	 * Treats null as false, so callers get a primitive and avoid unboxing null.
	 */
	public boolean hasTutorials() {
		return getHasTutorials() != null && getHasTutorials();
	}

	/**
	 * Treats null as false, so the boxed result is never null.
	 */
	public Boolean isExternalLogout() {
		return mExternalLogout == null ? false : mExternalLogout;
	}

	/**
	 * Uses the opposite default to hasTutorials: promotions show unless the flag is explicitly
	 * false, so the initial null yields true.
	 */
	public boolean mustShowPromotions() {
		return getShowPromotions() == null || getShowPromotions();
	}

	@Override
	@NonNull
	public String toString() {
		// Lists every field, with nested models rendered through their own toString.
		return "AppInfoResponse{" +
				"loginHelp='" + loginHelp + '\'' +
				"loginConfig='" + loginConfig + '\'' +
				", needHelpText='" + needHelpText + '\'' +
				", onboardingVideo='" + onboardingVideo + '\'' +
				", directoryWatermark='" + directoryWatermark + '\'' +
				", campaignEnrollment=" + campaignEnrollment +
				", alert=" + alert +
				", locales=" + locales +
				", remoteConfig=" + remoteConfig +
				", externalLoginByWebview=" + externalLoginByWebview +
				", customTabLogin=" + customTabLogin +
				", mUniversityName='" + mUniversityName + '\'' +
				", hasProfessorStudentNotification=" + hasProfessorStudentNotification +
				", darkMode=" + darkMode +
				", darkImage=" + darkImage +
				", cacheTimeout='" + cacheTimeout + '\'' +
				", mBlackboardSecretKey='" + mBlackboardSecretKey + '\'' +
				", mUpdateTagsButton=" + mUpdateTagsButton +
				", mShowPromotions=" + mShowPromotions +
				", mHideTitle=" + mHideTitle +
				", mHideSubtitle=" + mHideSubtitle +
				", mShowLoginButton=" + mShowLoginButton +
				", mShowIntro=" + mShowIntro +
				", mAccessibilityStatement=" + mAccessibilityStatement +
				", mWidgetSize='" + mWidgetSize + '\'' +
				", mUserAgent='" + mUserAgent + '\'' +
				", mPublicLogo='" + mPublicLogo + '\'' +
				", mPublicLogoDark='" + mPublicLogoDark + '\'' +
				", mMenuLogo='" + mMenuLogo + '\'' +
				", mThirdPartyServices=" + mThirdPartyServices +
				", mRolesWithoutTui=" + mRolesWithoutTui +
				", mHasTutorials=" + mHasTutorials +
				", mShowCashback=" + mShowCashback +
				", mShowEtEditForm=" + mShowEtEditForm +
				", mAppStyle=" + mAppStyle +
				", mOnBoarding=" + mOnBoarding +
				", mExternalLogout=" + mExternalLogout +
				'}';
	}

	/**
	 * Writes the fields in the order the Parcel constructor reads them. Boolean flags go through
	 * getAppInfoTernaryOpValue. writeParcelable records each nested object's class, so
	 * readParcelable can rebuild it with the given class loader.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(loginHelp);
		dest.writeParcelable(loginConfig, flags);
		dest.writeString(needHelpText);
		dest.writeString(onboardingVideo);
		dest.writeString(directoryWatermark);
		dest.writeByte(getAppInfoTernaryOpValue(campaignEnrollment));
		dest.writeParcelable(alert, flags);
		// Pairs with createTypedArrayList(Locale.CREATOR) in the constructor.
		dest.writeTypedList(locales);
		dest.writeParcelable(remoteConfig, flags);
		dest.writeByte(getAppInfoTernaryOpValue(externalLoginByWebview));
		dest.writeByte(getAppInfoTernaryOpValue(customTabLogin));
		dest.writeString(mUniversityName);
		dest.writeByte(getAppInfoTernaryOpValue(hasProfessorStudentNotification));
		dest.writeByte(getAppInfoTernaryOpValue(darkMode));
		dest.writeByte(getAppInfoTernaryOpValue(darkImage));
		dest.writeString(cacheTimeout);
		dest.writeString(mBlackboardSecretKey);
		dest.writeByte(getAppInfoTernaryOpValue(mUpdateTagsButton));
		dest.writeByte(getAppInfoTernaryOpValue(mShowPromotions));
		dest.writeByte(getAppInfoTernaryOpValue(mHideTitle));
		dest.writeByte(getAppInfoTernaryOpValue(mHideSubtitle));
		dest.writeByte(getAppInfoTernaryOpValue(mShowLoginButton));
		dest.writeByte(getAppInfoTernaryOpValue(mShowIntro));
		dest.writeParcelable(mAccessibilityStatement, flags);
		dest.writeString(mWidgetSize);
		dest.writeString(mUserAgent);
		dest.writeString(mPublicLogo);
		dest.writeString(mPublicLogoDark);
		dest.writeString(mMenuLogo);
		dest.writeParcelable(mThirdPartyServices, flags);
		dest.writeStringList(mRolesWithoutTui);
		dest.writeByte(getAppInfoTernaryOpValue(mHasTutorials));
		dest.writeByte(getAppInfoTernaryOpValue(mShowCashback));
		dest.writeByte(getAppInfoTernaryOpValue(mShowEtEditForm));
		dest.writeParcelable(mOnBoarding, flags);
		dest.writeByte(getAppInfoTernaryOpValue(mExternalLogout));
		dest.writeInt(mAppStyle);
	}

	/**
	 * The Android framework calls this to rebuild instances from a Parcel and to allocate typed
	 * arrays of them.
	 */
	public static final Creator<AppInfoResponse> CREATOR = new Creator<AppInfoResponse>() {
		@Override
		public AppInfoResponse createFromParcel(Parcel in) {
			return new AppInfoResponse(in);
		}

		@Override
		public AppInfoResponse[] newArray(int size) {
			return new AppInfoResponse[size];
		}
	};
}
