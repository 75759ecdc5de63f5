package com.valmerel.droid.argo.sdk.api;

import android.content.Context;

import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Class carrying all the configuration parameters required by the SDK Manager.
 */
public final class ArgoSdkConfig {

    /**
     * <p>
     * The default behavior of the backup mode.
     * See {@link ArgoSdkConfig} for more details.
     * </p>
     */
    public static final boolean DEFAULT_BACKUP_ENABLED = false;

    /**
     * The default behavior of gateway mode.
     * See {@link ArgoSdkConfig} for more details.
     */
    public static final boolean DEFAULT_GATEWAY_MODE_ENABLED = false;

    /**
     * The default name of the SharedPreference
     */
    public static final String DEFAULT_SHARED_PREFS_NAME = "Argo";

    /**
     * These fields are written only through the static setters at the end of this class. The
     * config has no instance setters.
     */
    private Context appContext;
    private String backupName;
    private String sharedPrefsName;
    private boolean backupEnabled;
    private boolean gatewayModeEnabled;

    /**
     * Mandatory parameter.
     * The app context used by the SDK.
     * @return The SDK app context
     */
    public Context getAppContext() {
        return appContext;
    }

    /**
     * The name of the SDK backup.
     * <p>
     * If this value is not assigned, it defaults to the current application name (without whitespaces).
     * </p>
     * @return The name of the SDK backup.
     */
    public String getBackupName() {
        return backupName;
    }

    /**
     * The name of the SDK Shared Preferences key.
     * @return The name of the SDK Shared Preferences key.
     */
    @SuppressWarnings("unused")
    public String getSharedPrefsName() {
        return sharedPrefsName;
    }

    /**
     * The SDK backup mode flag.
     * Defaults to false.
     * @return The SDK backup mode flag.
     */
    public boolean isBackupEnabled() {
        return backupEnabled;
    }

    /**
     * Get the GW mode feature flag.
     * @return The GW mode feature flag.
     */
    public boolean isGatewayModeEnabled() {
        return gatewayModeEnabled;
    }

    public static class Builder{
        private final Context appContext;
        /**
         * An empty backup name means "not set"; build() replaces it with the application label.
         */
        private String backupName = "";
        private String sharedPrefsName = DEFAULT_SHARED_PREFS_NAME;
        private boolean backupEnabled = DEFAULT_BACKUP_ENABLED;
        private boolean gatewayModeEnabled = DEFAULT_GATEWAY_MODE_ENABLED;

        public Builder(Context appContext) throws IllegalArgumentException{
            ArgUtils.assertNotNull(appContext);

            //Using the possibly longer-living App Context instead of the current activity.
            this.appContext = appContext.getApplicationContext();

            //getApplicationContext() may return null
            if(this.appContext==null) throw new IllegalArgumentException("invalid context - getApplicationContext() returned 'null'");

        }

        /**
         * You can use {@link #setBackupEnabled(boolean)} to enable or disable the backup mode
         * (disabled by default).
         * @param backupName the backup name to be set.
         * @return The SDK Config being build.
         */
        public Builder setBackupName(String backupName) {
            // null becomes "" so build() can test isEmpty() without a null check.
            this.backupName = backupName==null ? "":backupName;
            return this;
        }

        /**
         * You can use {@link #setSharedPrefsName(String)} to customize the name of the SDK shared prefs.
         * @param sharedPrefsName the name to use for the shared prefs.
         *
         * @return The SDK Config being build.
         * @throws IllegalArgumentException if the <i>sharedPrefsName</i> parameter doesn't represent a valid string.
         */
        public Builder setSharedPrefsName(String sharedPrefsName) throws IllegalArgumentException{
            ArgUtils.assertStringNotEmpty(sharedPrefsName);
            this.sharedPrefsName = sharedPrefsName;
            return this;
        }

        /**
         * Enable or disable the SDK backup mode.
         *
         * <p>
         * The defaults value is {@value ArgoSdkConfig#DEFAULT_BACKUP_ENABLED}.<br/>
         *
         * The backup name can be set by calling {@link #setBackupName(String)}.<br/>
         * If not specified, the current application name will be used by default.
         * </p>
         *
         * @param backupEnabled the backup mode flag.
         * @return The SDK Config being build.
         */
        @Deprecated
        public Builder setBackupEnabled(boolean backupEnabled){
            this.backupEnabled = backupEnabled;
            return this;
        }

        /**
         * Sets the GW feature flag (default = false).
         *
         * @param gatewayModeEnabled The GW mode feature flag.
         * @return The SDK Config being build.
         */
        public Builder setGatewayModeEnabled(boolean gatewayModeEnabled) {
            this.gatewayModeEnabled = gatewayModeEnabled;
            return this;
        }

        private String removeWhitespaces(String source){
            if(source == null || source.isEmpty()) return "";
            // Removes every whitespace run, inner ones too: "My App" becomes "MyApp".
            return source.replaceAll("\\s+","");
        }

        public ArgoSdkConfig build() {
            ArgoSdkConfig config = new ArgoSdkConfig();

            //set the fields of the SDK config through the static setters
            //pre-processing is kept within this builder
            setAppContext(config,appContext);
            writeBackupEnabled(config,backupEnabled);

            // Whitespace is removed before the emptiness check, so a name made only of spaces also
            // falls back to the application label.
            String backupNameTrimmed = removeWhitespaces(backupName);
            writeBackupName(config,backupNameTrimmed);

            if(readBackupName(config).isEmpty()){
                // The label is stripped of whitespace as well. If it is empty, the backup name
                // stays empty.
                String appName = removeWhitespaces(appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString());
                writeBackupName(config,appName);
            }

            writeSharedPrefsName(config,sharedPrefsName);
            writeGatewayModeEnabled(config,gatewayModeEnabled);

            return config;
        }
    }

    //static accessors used by the Builder to fill the private fields
    public static void setAppContext(ArgoSdkConfig instance, Context appContext){
        instance.appContext = appContext;
    }

    public static void writeBackupEnabled(ArgoSdkConfig instance, boolean backupEnabled){
        instance.backupEnabled = backupEnabled;
    }

    /**
     * Used by build() to see whether the stripped backup name came out empty.
     */
    public static String readBackupName(ArgoSdkConfig instance){
        return instance.backupName;
    }

    public static void writeBackupName(ArgoSdkConfig instance, String backupName){
        instance.backupName = backupName;
    }

    public static void writeSharedPrefsName(ArgoSdkConfig instance, String sharedPrefsName){
        instance.sharedPrefsName = sharedPrefsName;
    }

    public static void writeGatewayModeEnabled(ArgoSdkConfig instance, boolean gatewayModeEnabled){
        instance.gatewayModeEnabled = gatewayModeEnabled;
    }
}
