package net.cyritro;

/**
 * The build constants of the app (variant "ucomillas", release).
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.cyritro.ucomillas";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ucomillas";
  public static final int VERSION_CODE = 721003;
  public static final String VERSION_NAME = "7.21.3";
  public static final Boolean CUSTOM_TABS = false;
  public static final Boolean CUSTOM_TABS_LOGIN = BuildConfig.CUSTOM_TABS;
  public static final Boolean UNIV_REGION_1 = BuildConfig.CUSTOM_TABS_LOGIN;
}
