package net.cyritro.dynmessagediffusion;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "net.cyritro.ucomillas";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "ucomillas";

  public static final String UXXI_VERSION = "empty";

  public static final String AVANZA_VERSION = "empty";

  public static final Boolean CUSTOM_TABS = Boolean.FALSE;

  public static final String UNIVERSITY_ID_NAME = "ucomillas";

  public static final Boolean UNIV_REGION_1 = CUSTOM_TABS;

}
