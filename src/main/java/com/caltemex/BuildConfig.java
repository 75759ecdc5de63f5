package com.caltemex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "net.cyritro.ucomillas";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ucomillas";
  public static final int VERSION_CODE = 2012310071;
  public static final String VERSION_NAME = "7.15.0";

  public final static String DEVELOPMENT_VERSION = "(150920221045)";

  public static final Boolean CUSTOM_TABS = Boolean.parseBoolean("false");
  public static final Boolean CUSTOM_TABS_LOGIN = BuildConfig.CUSTOM_TABS;
  public static final Boolean UNIV_REGION_1 = BuildConfig.CUSTOM_TABS_LOGIN;
  public static final Boolean logDebug = BuildConfig.UNIV_REGION_1;
  public static final String ENVIRONMENT = "Produccion";

  /*ENDEXTLOG*/
  public static final String ENDEXTLOG = "/api/v7/init_login?appIdentifier=";

  public static final String deviceOs = "Android";

  public static final String S3_FOLDER = "PRO";

  public static final String UNIVERSITY_ID_NAME = "ucomillas";

  public static final int API_TIMEOUT = 30;

  /*URL DE PRODUCCION*/
  public static final String URL_BASE = "https://app.example";

  /*URL DE REGION1*/
  public static final String URL_BASE_REG1 = "https://region1.app.example";

  public static final int MOCKS_ENABLED = Integer.parseInt("0");

}
