/*
 * Groups the per-service configuration objects that Gson fills from the JSON keys in the
 * annotations, and sends them through a Parcel as nested parcelables. Each is-active method first
 * requires the AppInfoDataModel singleton and its app config to exist and the matching service
 * object to be non-null. It then applies its own rule: a non-empty user field for the spec
 * service, a non-empty key and URL for the symposium service, a non-empty app id and token for
 * TwinpushService, and mere presence for TesaService. The parcel constructor and writeToParcel
 * must list the seven services in one shared order.
 */
package net.cyritro.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.libuniversiacore.StringUtils;

public class ThirdPartyServices implements Parcelable {

    @SerializedName("sigmaService")
    private final SigmaService mSigmaService;

    @SerializedName("symposiumService")
    private final SymposiumService mSymposiumService;

    @SerializedName("twinpushService")
    private final TwinpushService mTwinpushService;

    @SerializedName("uxxiService")
    private final UniversitasService mUniversitasService;

    @SerializedName("specService")
    private final SpecService mSpecService;

    @SerializedName("tesaService")
    private final TesaService mTesaService;

    @SerializedName("seldatroService")
    private final SeldatroService mSeldatroService;

    public static final Creator<ThirdPartyServices> CREATOR = new Creator<ThirdPartyServices>() {
        @Override
        public ThirdPartyServices createFromParcel(Parcel in) {
            return new ThirdPartyServices(in);
        }

        @Override
        public ThirdPartyServices[] newArray(int size) {
            return new ThirdPartyServices[size];
        }
    };

    /**
     * Each nested object is read with its own class's loader so the parcel can build it; a service
     * written as null comes back as null, so every getter may return null.
     */
    public ThirdPartyServices(Parcel in) {
        this.mSigmaService = in.readParcelable(SigmaService.class.getClassLoader());
        this.mSymposiumService = in.readParcelable(SymposiumService.class.getClassLoader());
        this.mTwinpushService = in.readParcelable(TwinpushService.class.getClassLoader());
        this.mUniversitasService = in.readParcelable(UniversitasService.class.getClassLoader());
        this.mSpecService = in.readParcelable(SpecService.class.getClassLoader());
        this.mTesaService = in.readParcelable(TesaService.class.getClassLoader());
        this.mSeldatroService = in.readParcelable(SeldatroService.class.getClassLoader());
    }

    public SeldatroService getSeldatroService() {
        return mSeldatroService;
    }

    public SigmaService getSigmaService() {
        return mSigmaService;
    }

    public SpecService getSpecService() {
        return mSpecService;
    }

    public SymposiumService getSymposiumService() {
        return mSymposiumService;
    }

    public TesaService getTesaService() {
        return mTesaService;
    }

    public TwinpushService getTwinpushService() {
        return mTwinpushService;
    }

    public UniversitasService getUniversitasService() {
        return mUniversitasService;
    }

    /**
     * Example: with the app config loaded, a spec service whose user field is "" yields false,
     * while "dni" yields true.
     */
    public boolean isSpecActive(){
        if(AppInfoDataModel.getInstance() != null && AppInfoDataModel.getInstance().getAppConfig() != null && getSpecService()!=null) {
            return !StringUtils.isEmptyOrNull(getSpecService().getUserField());

        } else {
            return false;
        }
    }

    public boolean isSymposiumActive() {
        if(AppInfoDataModel.getInstance() != null && AppInfoDataModel.getInstance().getAppConfig() != null && getSymposiumService() != null) {
            return !StringUtils.isEmptyOrNull(getSymposiumService().getSymposiumApiKey())
                    && !StringUtils.isEmptyOrNull(getSymposiumService().getSymposiumApiUrl());
        } else {
            return false;
        }
    }

    /**
     * Unlike the other checks, no field of the Tesa service is inspected, so a present object with
     * empty values still counts as active.
     */
    public boolean isTesaActive(){
        if(AppInfoDataModel.getInstance() != null && AppInfoDataModel.getInstance().getAppConfig() != null && getTesaService() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both strings must be non-empty; an app id paired with an empty token returns false.
     */
    public boolean isTwinpushActive() {
        if(AppInfoDataModel.getInstance() != null && AppInfoDataModel.getInstance().getAppConfig() != null && getTwinpushService() != null) {
            return !StringUtils.isEmptyOrNull(getTwinpushService().getTwinpushAppId())
                    && !StringUtils.isEmptyOrNull(getTwinpushService().getTwinpushToken());
        } else {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay sigma, symposium, TwinpushService, universitas, spec, tesa,
        // seldatro to match the reads in the constructor.
        dest.writeParcelable(mSigmaService, flags);
        dest.writeParcelable(mSymposiumService, flags);
        dest.writeParcelable(mTwinpushService, flags);
        dest.writeParcelable(mUniversitasService, flags);
        dest.writeParcelable(mSpecService, flags);
        dest.writeParcelable(mTesaService, flags);
        dest.writeParcelable(mSeldatroService, flags);
    }
}
