package net.cyritro.libuniversiaconnect;

/**
 * Mutable configuration read by LibConnect: environment, locale, app version, university id name,
 * base URL and the external-login path segment. The four-argument constructor leaves base URL and
 * path null, and the six-argument one sets every field. Environment and locale are reread on each
 * Executor call, while the base URL reaches the network module only when the component is first
 * built.
 */
public class LibConnectConfigData {

    private Environment mEnvironment;

    private String mLocale;

    private String mAppVersion;

    private String mUniversityIdName;

    private String mBaseUrl;
    private String mEndExtLog;

    public LibConnectConfigData(
            Environment mEnvironment,
            String mLocale,
            String mAppVersion,
            String mUniversityIdName) {
        this.mEnvironment = mEnvironment;
        this.mLocale = mLocale;
        this.mAppVersion = mAppVersion;
        this.mUniversityIdName = mUniversityIdName;
    }

    public LibConnectConfigData(
            Environment environment,
            String endExtLog,
            String baseUrl,
            String locale,
            String appVersion,
            String universityName) {
        this.mBaseUrl = baseUrl;
        this.mEnvironment = environment;
        this.mLocale = locale;
        this.mAppVersion = appVersion;
        this.mUniversityIdName = universityName;
        this.mEndExtLog = endExtLog;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public String getEndExtLog() {
        return mEndExtLog;
    }

    public Environment getEnvironment() {
        return mEnvironment;
    }

    public String getLocale() {
        return mLocale;
    }

    public String getUniversityIdName() {
        return mUniversityIdName;
    }

    public void setAppVersion(String mAppVersion) {
        this.mAppVersion = mAppVersion;
    }

    public void setBaseUrl(String mBaseUrl) {
        // Null is ignored here and in setEndExtLog, so once set these values can be replaced but
        // not cleared; the other setters accept null.
        if(mBaseUrl != null){
            this.mBaseUrl = mBaseUrl;
        }
    }

    public void setEndExtLog(String endExtLog) {
        if(endExtLog != null){
            this.mEndExtLog = endExtLog;
        }
    }

    public void setEnvironment(Environment mEnvironment) {
        this.mEnvironment = mEnvironment;
    }

    public void setLocale(String mLocale) {
        this.mLocale = mLocale;
    }

    public void setUniversityIdName(String mUniversityIdName) {
        this.mUniversityIdName = mUniversityIdName;
    }

    /**
     * In LibConnect's Executor, DEV routes calls to the repository's notSecuredApi, and PRE, PRO
     * and CUST all use securedApi.
     */
    public enum Environment {
        DEV, PRE, PRO, CUST
    }
}
